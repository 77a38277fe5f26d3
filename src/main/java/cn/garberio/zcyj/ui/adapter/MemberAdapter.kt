/*
 * Shows a fixed set of item_member rows with no data behind them; bind leaves each row exactly as
 * the layout defines it.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R

/**
 * des: 当前套餐Adapter
 *
 */
class MemberAdapter : RecyclerView.Adapter<MemberAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false))

    override fun getItemCount(): Int {
        // The count is always 3, whatever the data, so exactly three identical rows appear.
        return 3
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
            }
        }
    }

}
