/*
 * Submits a reason for refusing a receipt confirmation: an empty field only shows a toast,
 * otherwise the reason goes to the first presenter's rejectReceive with the tag and id, and the
 * dialog closes.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View
import android.widget.EditText

import cn.garberio.appcore.util.toast.ToastUtil

/**
 * 确认收货拒绝监听
 */
class RejectReceiveClickListener(
    private val holder: RefundAdapter.RecyclerViewHolder,
    private val etRejectReason: EditText,
    private val tag: Int,
    private val id: String,
    private val dialog: Dialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (etRejectReason.text.isEmpty()) {
            ToastUtil.showShort("请填写拒绝理由")
        } else {
            // Only tags 1 and 2 send anything; other tags just close the dialog.
            when (tag) {
                1 -> {
                    holder.adapter.mPresenter1!!.rejectReceive(tag, id, etRejectReason.text.toString())

                }
                2 -> {
                    holder.adapter.mPresenter1!!.rejectReceive(tag, id, etRejectReason.text.toString())
                }
            }
            dialog.dismiss()
        }
    }

}
