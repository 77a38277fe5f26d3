package cn.garberio.zcyj.ui.adapter

import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData

internal class ConfirmRefundThreeListener(private val bean: ExchangeListData,
                                          private val holder: RefundAdapter.RecyclerViewHolder,
                                          private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The confirm dialog gets the fixed code 3; bean.type must not be null.
        holder.showConfirmDialog(3, bean.type!!, bean.id.toString())
    }
}
