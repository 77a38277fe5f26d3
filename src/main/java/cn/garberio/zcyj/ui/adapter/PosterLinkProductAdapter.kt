/*
 * Supplies a RecyclerView with one row inflated from item_poster_link_product. onCreateViewHolder
 * inflates the layout and onBindViewHolder passes the position to the holder's bind.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

/**
 * Describe: 商品海报链接商品适配器
 */

class PosterLinkProductAdapter : RecyclerView.Adapter<PosterLinkProductAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poster_link_product, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * The count is fixed at one and does not depend on any data, so the list shows exactly one
     * row.
     */
    override fun getItemCount(): Int = 1

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
            }
        }
    }

}
