/*
 * Shows footprint entries grouped by time, one row per string in timeList, each row holding a
 * nested list of that time's entries. footMap supplies each group's entries, keyed by the same
 * strings, and mPresenter is passed down to the inner FootSecondAdapter.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.FootPrintData
import cn.garberio.yimancang.ui.presenter.FootPresenter

class FootFirstAdapter(
    var footMap: HashMap<String, MutableList<FootPrintData>>,
    var timeList: MutableList<String>,
    var mPresenter: FootPresenter
) : RecyclerView.Adapter<FootFirstAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // timeList fixes both the row order and the row count.
            itemView.findViewById<TextView>(R.id.tv_time).text = timeList[position]

            // A new layout manager and inner adapter are created on each bind, so a recycled row
            // never keeps the previous group's entries.
            itemView.findViewById<RecyclerView>(R.id.rv_foot_content).apply {
                layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                // Every string in timeList must be a key in footMap, since the lookup is forced
                // with !!.
                adapter = FootSecondAdapter(footMap[timeList[position]]!!, mPresenter)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_foot_first, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return timeList.size
    }
}
