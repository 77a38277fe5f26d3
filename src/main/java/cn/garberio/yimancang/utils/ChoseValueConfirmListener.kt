/*
 * Confirms a SKU choice. With a position selected, it hands that index to the callback and closes
 * the dialog; with none selected, it shows a toast instead.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import cn.garberio.appcore.util.toast.ToastUtil
import kotlin.jvm.internal.Ref

class ChoseValueConfirmListener(
    private val pos: Ref.IntRef,
    private val onClick: (Int) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // -1 means nothing has been picked yet, and the dialog stays open in that case.
        if (pos.element == -1) {
            ToastUtil.showShort("请选择商品属性")
        } else {
            onClick.invoke(pos.element)
            dialog.dismiss()
        }
    }
}
