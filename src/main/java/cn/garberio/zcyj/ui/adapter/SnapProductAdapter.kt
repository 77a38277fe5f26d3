/*
 * Shows a fixed list of snap product rows inflated from item_snap_product. Binding sets no text or
 * listeners, so both rows appear exactly as the layout defines them.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R

class SnapProductAdapter : RecyclerView.Adapter<SnapProductAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_snap_product, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at two and does not depend on any data.
        return 2
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val it = itemView
        }
    }
}
