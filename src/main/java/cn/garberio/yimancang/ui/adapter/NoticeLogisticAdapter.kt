/*
 * Shows logistics notices, or a single empty_notice placeholder when noticeList is empty.
 * getItemCount reports one row for an empty list. getItemViewType returns the list size, so
 * onCreateViewHolder picks the placeholder layout only when the list is empty. onBindViewHolder
 * skips binding in that case, because the placeholder has no data behind it.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.NoticeListData
import cn.garberio.yimancang.utils.DateFormatter

import kotlinx.android.synthetic.main.item_notice_logistic.view.*

class NoticeLogisticAdapter(var noticeList: List<NoticeListData>) :
    RecyclerView.Adapter<NoticeLogisticAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (noticeList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // view type 0 means the list is empty
        val view: View = when (viewType) {
            0 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.empty_notice, parent, false)
            }
            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notice_logistic, parent, false)
        }
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With 3 notices this returns 3. With none it returns 1, so the placeholder row still
        // appears.
        return if (noticeList.size > 0) noticeList.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the list size, not a per-row value. Every row of a non-empty list gets
        // the same non-zero type and the item layout; only an empty list yields 0.
        return noticeList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = noticeList[position]
            itemView.apply {
                // createAt must be non-null, or binding throws.
                txt_time.text = DateFormatter.getLongTime(data.createAt!!)
                txt_title.text = data.title
                txt_content.text = data.content
            }
        }

    }
}
