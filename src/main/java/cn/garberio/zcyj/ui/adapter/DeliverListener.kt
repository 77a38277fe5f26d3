/*
 * Opens the row holder's deliver dialog for the clicked record, passing the record's id converted
 * to a string.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.View
import cn.garberio.zcyj.pojo.ExchangeListData

internal class DeliverListener(private val bean: ExchangeListData,
                               private val holder: RefundAdapter.RecyclerViewHolder,
                               private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.showDeliverDialog(bean.id.toString())
    }
}
