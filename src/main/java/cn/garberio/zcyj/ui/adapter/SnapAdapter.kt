/*
 * Shows a fixed set of snap rows from item_snap, each identical because bind ignores the position.
 * Tapping a row starts SnapDetailActivity through CommonUtil.startActivity, passing the tapped row
 * view and an empty Bundle.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.ui.activity.SnapDetailActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

class SnapAdapter : RecyclerView.Adapter<SnapAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_snap, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at three and does not depend on any data.
        return 3
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val it = itemView
            it.setOnClickListener {
                val bundle = Bundle()
                // The view's context must be an Activity, or this cast throws ClassCastException.
                // An empty Bundle is passed, so the detail screen receives no row-specific data.
                CommonUtil.startActivity(it.context as Activity, itemView, SnapDetailActivity::class.java, bundle)
            }
        }
    }
}
