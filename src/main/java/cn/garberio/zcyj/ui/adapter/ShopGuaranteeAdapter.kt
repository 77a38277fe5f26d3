/*
 * Lists ShopGuaranteeData items, one row per entry, each showing its title and content text.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ShopGuaranteeData

import kotlinx.android.synthetic.main.item_guarantee.view.*

/**
 * The guarantees the shop offers, title over content; the list is refilled in place and
 * notified by the screen.
 */
class ShopGuaranteeAdapter(var guaranteeList: List<ShopGuaranteeData>)
    : RecyclerView.Adapter<ShopGuaranteeAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                // Read from guaranteeList at bind time, so a list that is replaced or refilled
                // shows only after the screen notifies the adapter.
                val shopGuaranteeData = guaranteeList[position]
                tv_guarantee_title.text = shopGuaranteeData.title
                tv_guarantee_des.text = shopGuaranteeData.content
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    // Every row uses item_guarantee, inflated without attaching so the RecyclerView can add it
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guarantee, parent, false)
        return RecyclerViewHolder(itemView)
    }

    // An empty list gives zero rows, and the positions passed to bind always fall within its size.
    override fun getItemCount(): Int {
        return guaranteeList.size
    }
}
