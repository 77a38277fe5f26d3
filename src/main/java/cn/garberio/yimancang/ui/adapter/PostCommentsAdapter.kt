/*
 * Binds each CommentDataItem in discussList to an item_discuss row showing avatar, name, content
 * and time, plus an optional single reply block taken from commentDtos. onCreateViewHolder
 * inflates the row, and onBindViewHolder passes the position to the holder's bind. bind reads
 * discussList itself, so replacing the list through the var changes what later binds show. Tapping
 * a row opens PostReplyActivity for that comment.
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
import cn.garberio.yimancang.ui.activity.PostReplyActivity
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_discuss.view.*

/**
 * 文件描述：社区-评论的适配器
 */
class PostCommentsAdapter(var discussList: List<CommentDataItem>) :
    RecyclerView.Adapter<PostCommentsAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_discuss, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return discussList.size
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val  item = discussList[position]
            itemView.apply {

                // Avatars are cropped to a circle, and the default avatar shows while loading and
                // when loading fails.
                val options = RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)

                Glide.with(this).load(item.userAvatar).apply(options)
                    .into(iv_discuss_img)
                // updateAt must be non-null, because !! throws otherwise.
                tv_time_discuss.text =
                    DateFormatter.getShortTime4(item.updateAt!!)
                tv_discuss_name.text = item.nickName
                tv_discuss_content.text = item.content

                //判断是否有回复
                if (item.commentDtos == null) {
                    // With no reply, the reply rows are removed and the view_discuss separator is
                    // shown, and the else branch reverses this. Each branch sets all three views
                    // because a recycled row otherwise keeps the visibility left by its previous
                    // item.
                    rl_reply.visibility = View.GONE
                    view_discuss.visibility = View.VISIBLE
                    rl_all_reply.visibility = View.GONE
                } else {
                    view_discuss.visibility = View.GONE
                    rl_reply.visibility = View.VISIBLE
                    rl_all_reply.visibility = View.VISIBLE
                    tv_discuss_reply_name.text =
                        item.commentDtos?.nickName
                    tv_discuss_reply_content.text =
                        item.commentDtos?.content

                    // The reply's updateAt must also be non-null, since !! throws on it.
                    tv_time_discuss2.text =
                        DateFormatter.getShortTime4(item.commentDtos?.updateAt!!)
                }
                //跳转到回复页面
                setOnClickListener {
                    // The whole item is passed as a Parcelable under "bean". The cast requires the
                    // row to have been inflated with an Activity context.
                    val args = Bundle().also { bundle ->
                        bundle.putParcelable("bean", item)
                    }
                    (context as Activity).startActivity(it, PostReplyActivity::class.java, args)
                }
            }
        }
    }
}
