/*
 * Shows a fixed count of three rows inflated from item_coupon. No data is passed in, and binding
 * sets nothing, so each row shows only what the layout itself holds.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

class CouponAdapter : RecyclerView.Adapter<CouponAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon,parent,false))
    }

    /**
     * The count is a constant, not the size of any list.
     */
    override fun getItemCount(): Int = 3

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {
        }

    }
}
