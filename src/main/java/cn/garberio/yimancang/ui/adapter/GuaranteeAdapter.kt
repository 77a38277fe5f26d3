/*
 * Lists guarantee entries, one row per GuaranteesItem, filling a title view from the item's title
 * and a description view from its content.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GuaranteesItem

/**
 * guaranteeList is a var, but nothing here calls a notify method, so whoever replaces the list
 * must notify the adapter for rows to refresh.
 */
class GuaranteeAdapter(var guaranteeList: List<GuaranteesItem>) :
    RecyclerView.Adapter<GuaranteeAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_guarantee, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return guaranteeList.size
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // RecyclerView only binds positions below getItemCount, so indexing the list directly
            // stays in range.
            val data=guaranteeList[position]
            itemView.findViewById<TextView>(R.id.tv_guarantee_title).text=data.title
            itemView.findViewById<TextView>(R.id.tv_guarantee_des).text=data.content
        }

    }


}
