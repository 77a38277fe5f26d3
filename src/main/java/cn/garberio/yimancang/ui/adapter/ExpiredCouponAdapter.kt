/*
 * Shows two rows of the expired-coupon layout and binds no data to them.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R

class ExpiredCouponAdapter:RecyclerView.Adapter<ExpiredCouponAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bind(position:Int){

        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_expired_coupon,parent,false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at two, whatever data exists.
        return 2
    }
}
