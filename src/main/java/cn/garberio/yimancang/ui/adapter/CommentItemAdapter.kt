/*
 * Shows up to three comments from a list, each as one TextView line in which the nickname and a
 * full-width colon are drawn darker than the comment text. onCreateViewHolder inflates
 * item_comment_post, and onBindViewHolder hands the position to the inner holder, which reads the
 * outer list directly.
 */
package cn.garberio.yimancang.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CommentItemVo

/**
 * 评论列表
 */
class CommentItemAdapter(var list: ArrayList<CommentItemVo>):
    RecyclerView.Adapter<CommentItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    /**
     * Caps the rows at three, so a list of 5 comments shows only indices 0 to 2, while 2 comments
     * show both.
     */
    override fun getItemCount() = if (list.size <=3) list.size else 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_post,parent,false))
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val commentItemVo = list[position]
            val tempString = commentItemVo.nickName + "："
            // The prefix length marks the split between the two colour spans: nickName "Li" gives
            // "Li：" of length 3, so #333333 covers 0 to 3 and #666666 covers 3 to the end.
            val spannableSb = SpannableStringBuilder(tempString + commentItemVo.content)
            val color = ForegroundColorSpan(Color.parseColor("#333333"))
            val color1 = ForegroundColorSpan(Color.parseColor("#666666"))
            spannableSb.setSpan(color, 0, tempString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableSb.setSpan(
                color1,
                tempString.length,
                spannableSb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemView.findViewById<TextView>(R.id.tv_content).text = spannableSb
        }

    }
}
