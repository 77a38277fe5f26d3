/*
 * Submits a reject reason: an empty field only shows a toast, otherwise the reason goes to the
 * first presenter's reject with the tag and id, and the dialog closes.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Dialog
import android.view.View
import android.widget.EditText

import cn.garberio.appcore.util.toast.ToastUtil

class RejectClickListener(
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
            // Only tags 1 and 2 send anything; any other tag still closes the dialog.
            when (tag) {
                1 -> {
                    holder.adapter.mPresenter1!!.reject(tag, id, etRejectReason.text.toString())

                }
                2 -> {
                    holder.adapter.mPresenter1!!.reject(tag, id, etRejectReason.text.toString())
                }
            }
            dialog.dismiss()
        }
    }

}
