/*
 * Copies the row's order id to the system clipboard as plain text and shows a short toast.
 */
package cn.garberio.zcyj.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.pojo.ExchangeListData

internal class CopyOrderIdListener(private val root: View, private val bean: ExchangeListData) : View.OnClickListener {
    override fun onClick(v: View) {
        //复制订单号
        val cmb = root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "text" only describes the clip; the order id is its content.
        cmb.primaryClip = ClipData.newPlainText("text", bean.orderId)
        ToastUtil.showShort("复制成功")
    }
}
