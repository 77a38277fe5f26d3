/*
 * Shows one row per tag in a RecyclerView, filling each row's text with the tag's name. The
 * adapter only reads the tabs list, so rows change only when it is rebound.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData

import kotlinx.android.synthetic.main.item_business_tab.view.*

class TabAdapter(var tabs: List<TagsData>) :
    RecyclerView.Adapter<TabAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Binding is skipped while the list is empty; with getItemCount equal to tabs.size, an
        // empty list also yields no rows.
        if (tabs.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_business_tab,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = tabs.size


    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                val item = tabs[position]
                tv_tab.text = item.name

            }
        }
    }

}
