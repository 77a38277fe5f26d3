package cn.garberio.zcyj.ui.adapter

import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData

internal class RejectRefundOneListener(private val bean: ExchangeListData,
                                       private val holder: RefundAdapter.RecyclerViewHolder,
                                       private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The reject dialog gets the fixed code 1; bean.type must not be null.
        holder.showRejectDialog(1, bean.type!!, bean.id.toString())
    }
}
