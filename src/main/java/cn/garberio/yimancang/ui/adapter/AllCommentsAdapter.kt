/*
 * Shows comments with a round avatar, a nickname, the content and a short time. When a comment has
 * a mutualCommentDto, the row also shows a reply block with that reply's own name, content and
 * time. Tapping a row puts the CommentDataItem into a Bundle under "bean" as a Parcelable and
 * starts AllReplyActivity through the startActivity extension. This cast needs the item view's
 * context to be an Activity. Each comment's updateAt, and the updateAt of any reply, must be
 * non-null, because both are asserted with !!.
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

class AllCommentsAdapter(
    var discussList: List<CommentDataItem>
) : RecyclerView.Adapter<AllCommentsAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val item = discussList[position]
                // The avatar is cropped to a circle, and the default avatar is shown while it
                // loads and if the load fails.
                val options = RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)

                // Glide.with(View) ties the request to the lifecycle of the screen that holds the
                // view. into() also cancels any earlier load into the same recycled ImageView.
                Glide.with(this)
                    .load(item.userAvatar)
                    .apply(options)
                    .into(iv_discuss_img)
                tv_time_discuss.text = DateFormatter.getShortTime4(item.updateAt!!)
                tv_discuss_name.text = item.nickName
                tv_discuss_content.text = item.content

                // Both branches set all three views because holders are reused. If only one side
                // were set, a row without a reply could keep the reply block from an earlier row.
                if (item.mutualCommentDto == null){
                    rl_reply.visibility = View.GONE
                    view_discuss.visibility = View.VISIBLE
                    rl_all_reply.visibility = View.GONE
                }else{
                    view_discuss.visibility = View.GONE
                    rl_reply.visibility = View.VISIBLE
                    rl_all_reply.visibility = View.VISIBLE
                    tv_discuss_reply_name.text = item.mutualCommentDto!!.nickName
                    tv_discuss_reply_content.text = item.mutualCommentDto!!.content
                    tv_time_discuss2.text = DateFormatter.getShortTime4(item.mutualCommentDto!!.updateAt!!)
                }
                setOnClickListener {
                    val bundle = Bundle()
                    // putParcelable requires CommentDataItem to implement Parcelable.
                    bundle.putParcelable("bean", item)
                    (context as Activity).startActivity(it, AllReplyActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_discuss, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount() = discussList.size
}
