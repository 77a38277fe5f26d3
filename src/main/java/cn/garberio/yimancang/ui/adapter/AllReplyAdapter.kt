/*
 * Binds ReplyListData entries to rows showing a nickname, the content and a time shortened by
 * DateFormatter.getShortTime4. It adds no click handling.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ReplyListData
import cn.garberio.yimancang.utils.DateFormatter
import kotlinx.android.synthetic.main.item_reply.view.*

class AllReplyAdapter(var allReplyList: List<ReplyListData>) : RecyclerView.Adapter<AllReplyAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val data = allReplyList[position]
                tv_name.text = data.nickName
                tv_content.text = data.content
                // updateAt is asserted non-null, so a reply without it throws while the row is
                // being bound.
                tv_time_reply.text = DateFormatter.getShortTime4(data.updateAt!!)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reply, parent, false)
        return RecyclerViewHolder(view)
    }

    // The row count follows allReplyList. Because the property is a var, a new list only shows on
    // screen after the adapter is notified of the change.
    override fun getItemCount() = allReplyList.size
}
