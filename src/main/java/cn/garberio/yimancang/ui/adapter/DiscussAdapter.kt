/*
 * Binds a list of comment items into rows inflated from item_discuss. Each row loads the avatar
 * through Glide with a circular crop and shows the name, the text and a formatted time. Items that
 * carry a mutualCommentDto also show that nested reply, plus a link that opens AllReplyActivity
 * with the whole item parcelled.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.extention.startActivity
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CommentDataItem
import cn.garberio.yimancang.ui.activity.AllReplyActivity
import cn.garberio.yimancang.utils.DateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_discuss.view.*

class DiscussAdapter(var discussList: List<CommentDataItem>)
    : RecyclerView.Adapter<DiscussAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discuss, parent, false)
        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        return discussList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reads the item from the current discussList at bind time, so a replaced list appears
         * only after the adapter is notified.
         */
        fun bind(position: Int) = with(itemView) {
            val item = discussList[position]

            // The default avatar is used both while loading and on failure, so a recycled row does
            // not keep the previous avatar.
            val options = RequestOptions().circleCrop()
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
            Glide.with(itemView).load(item.userAvatar).apply(options).into(iv_discuss_img)
            // updateAt must be non-null; a null value throws during binding.
            tv_time_discuss.text = DateFormatter.getShortTime4(item.updateAt!!)
            tv_discuss_name.text = item.nickName
            tv_discuss_content.text = item.content
            // Both branches set the reply views' visibility because holders are reused, and a row
            // that earlier showed a reply would otherwise keep it.
            if (item.mutualCommentDto == null) {
                rl_reply.visibility = View.GONE
                view_discuss.visibility = View.VISIBLE
                rl_all_reply.visibility = View.GONE
            } else {
                view_discuss.visibility = View.GONE
                view_reply.visibility = View.VISIBLE
                rl_reply.visibility = View.VISIBLE
                rl_all_reply.visibility = View.VISIBLE
                tv_discuss_reply_name.text = item.mutualCommentDto.nickName
                tv_discuss_reply_content.text = item.mutualCommentDto.content
                tv_time_discuss2.text = DateFormatter.getShortTime4(item.mutualCommentDto.updateAt!!)
                tv_all_reply.setOnClickListener {
                    val bundle = Bundle()
                    // The key "bean" carries the tapped item; the listener is replaced on each
                    // bind, so it sends the item currently shown.
                    bundle.putParcelable("bean", item)
                    (itemView.context as Activity).startActivity(
                        it,
                        AllReplyActivity::class.java, bundle
                    )
                }
            }
        }
    }
}
