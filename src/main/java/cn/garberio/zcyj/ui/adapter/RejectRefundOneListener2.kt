/*
 * Opens the row holder's reject dialog with the fixed code 1, the record type and the record id as
 * a string.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData

internal class RejectRefundOneListener2(private val bean: ExchangeListData, private val holder: RefundAdapter.RecyclerViewHolder,
                                        private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // bean.type must not be null, or the !! throws before the dialog opens.
        holder.showRejectDialog(1, bean.type!!, bean.id.toString())
    }
}
