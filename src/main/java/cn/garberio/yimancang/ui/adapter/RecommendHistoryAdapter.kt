/*
 * Lists past recommendations from list, one row each with a name, a content line and a time
 * formatted by DateFormatter.getShortTime2. Holders come from item_recommend_history and are bound
 * by index; rows take no clicks.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.RecommendHistoryData
import cn.garberio.yimancang.utils.DateFormatter
import kotlinx.android.synthetic.main.item_recommend_history.view.*

/**
 * One recommendation: what was recommended, its contact and when.
 */
class RecommendHistoryAdapter(var list: List<RecommendHistoryData>) :
    RecyclerView.Adapter<RecommendHistoryAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_history, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.apply {
                // A null name or content shows as an empty line rather than the text null.
                tv_name.text = data.name ?: ""
                tv_content.text = data.content ?: ""
                // A null createAt falls back to 0, which is handed to getShortTime2 like any other
                // timestamp.
                tv_time.text = DateFormatter.getShortTime2(data.createAt ?: 0.toLong())
            }
        }
    }
}
