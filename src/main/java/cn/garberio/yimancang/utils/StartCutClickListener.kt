/*
 * Click handler that starts a bargain for the chosen item. While skuId still holds -1 it only
 * shows a short toast. Otherwise it calls startBargain on each presenter that is non-null, then
 * closes the dialog.
 */
package cn.garberio.yimancang.utils

import android.app.Dialog
import android.view.View
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.ui.presenter.CutPresenter
import cn.garberio.yimancang.ui.presenter.CutProductDetailPresenter
import cn.garberio.yimancang.ui.presenter.CuttingPresenter

import kotlin.jvm.internal.Ref

class StartCutClickListener(
    private val skuId: Ref.IntRef,
    private val cutPresenter: CutPresenter?,
    private val discountId: Ref.IntRef,
    private val tvQuantity: TextView,
    private val aliasId: String?,
    private val cutProductDetailPresenter: CutProductDetailPresenter?,
    private val cuttingPresenter: CuttingPresenter?,
    private val dialog: Dialog
):View.OnClickListener {
    override fun onClick(v: View?) {
        // -1 is the unselected marker, and the dialog stays open so a choice can still be made.
        if (skuId.element == -1) {
            ToastUtil.showShort("请先选择商品属性")
        } else {
            // Quantity is parsed from the text, so "2" becomes 2, and discount 15 is sent as "15".
            // aliasId must be non-null whenever a presenter is set.
            cutPresenter?.startBargain(discountId.element.toString(),tvQuantity.text.toString().toInt(),aliasId!!)
            cutProductDetailPresenter?.startBargain(discountId.element.toString(),tvQuantity.text.toString().toInt(),aliasId!!)
            cuttingPresenter?.startBargain(discountId.element.toString(),tvQuantity.text.toString().toInt(),aliasId!!)
            dialog.dismiss()
        }
    }
}
