/*
 * Renders a price-adjustment history with one row per OrderDetailAdjustDtosItem in adjustDtos.
 * Each row shows the old price, the changed price, the reason, the admin name and the formatted
 * update time. Rows are read from the list by position, so the list and getItemCount stay in step.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.OrderDetailAdjustDtosItem
import cn.garberio.zcyj.ui.utils.DateFormatter

//调价历史
class EditPriceHistoryAdapter(var adjustDtos: List<OrderDetailAdjustDtosItem> ) : RecyclerView.Adapter<EditPriceHistoryAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // With an empty list, getItemCount is already 0 and no row is bound, so this check only
        // repeats that condition.
        if (adjustDtos.size > 0){
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_price_history,parent,false))

    override fun getItemCount(): Int = adjustDtos.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            with(itemView) {
                val item = adjustDtos[position]
                findViewById<TextView>(R.id.tv_price).text = item.oldPrice.toString()
                findViewById<TextView>(R.id.tv_edit_price).text = item.changePrice.toString()
                findViewById<TextView>(R.id.tv_edit_reason).text = item.reason
                findViewById<TextView>(R.id.tv_editor).text = item.merchantAdminName
                // updateAt is asserted non-null, so every item needs it set.
                // DateFormatter.getLongTime4 turns the value into the shown text.
                findViewById<TextView>(R.id.tv_edit_time).text = DateFormatter.getLongTime4(item.updateAt!!)
            }
        }
    }
}
