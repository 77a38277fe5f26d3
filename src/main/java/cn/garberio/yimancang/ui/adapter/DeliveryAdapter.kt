/*
 * Fills each item_delivery row with the title and description of the logistics service at that
 * position, with no click handling.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.LogisticsServicesItem

import kotlinx.android.synthetic.main.item_delivery.view.*

class DeliveryAdapter(var logisticsServicesList: List<LogisticsServicesItem>) :
    RecyclerView.Adapter<DeliveryAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_delivery, parent, false)
        )
    }

    // The count is read from whatever list the property holds at the moment it is called.
    override fun getItemCount(): Int = logisticsServicesList.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // bind reads the list when it is called, so assigning a new list to
            // logisticsServicesList changes only rows bound afterwards; rows already on screen
            // keep their text until rebound.
            val logisticsServicesItem = logisticsServicesList[position]
            itemView.apply {
                tv_tag.text = logisticsServicesItem.title
                desc.text = logisticsServicesItem.desc
            }
        }
    }
}
