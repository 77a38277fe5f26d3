/*
 * Shows notices in item_notice rows, with a title, a short date and the HTML body converted to
 * styled text. The Android version check picks the fromHtml overload that exists on the running
 * API level.
 */
package cn.garberio.yimancang.ui.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.NoticeData
import cn.garberio.yimancang.utils.DateFormatter

import kotlinx.android.synthetic.main.item_notice.view.*

class NoticeItemAdapter(var list: List<NoticeData>) :
    RecyclerView.Adapter<NoticeItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.apply {
                tv_title.text = data.title
                // A null createAt is formatted as the long 0.
                tv_time.text = DateFormatter.getShortTime2(data.createAt ?: 0.toLong())
                // The two-argument fromHtml with a mode flag exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //FROM_HTML_MODE_COMPACT：html块元素之间使用一个换行符分隔
                    //FROM_HTML_MODE_LEGACY：html块元素之间使用两个换行符分隔
                    web_view.text = Html.fromHtml(data.content, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    // The one-argument overload, used below API 24, behaves like
                    // FROM_HTML_MODE_LEGACY.
                    web_view.text = Html.fromHtml(data.content)
                }
            }
        }

    }
}
