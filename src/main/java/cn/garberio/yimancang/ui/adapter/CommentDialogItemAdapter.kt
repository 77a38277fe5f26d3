/*
 * Renders a read-only list of comments for a dialog, one CommentItemVo per row, using the
 * item_comment_dialog_post layout. bind looks up the item by position and fills in a circular
 * avatar, the nickname, the content text and the creation time. Nothing is written back to the
 * list.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CommentItemVo
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CommentDialogItemAdapter(var list: ArrayList<CommentItemVo>) : RecyclerView.Adapter<CommentDialogItemAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_dialog_post, parent, false)

        return RecyclerViewHolder(view)
    }



    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            val vo = list[position]

            // These options are rebuilt on each bind, and the default avatar is shown while
            // loading and when the load fails.
            val options = RequestOptions()
                .circleCrop()//圆形裁剪
                .placeholder(R.mipmap.ic_avatar_default)//占位図
                .error(R.mipmap.ic_avatar_default)//图片错误的时候显示的图片

            Glide.with(itemView.context).load(vo.userAvatar).apply(options).into(itemView.findViewById<ImageView>(R.id.iv_portrait))
            itemView.findViewById<TextView>(R.id.tv_nick_name).text = vo.nickName.toString()
            itemView.findViewById<TextView>(R.id.tv_context).text = vo.content.toString()
            // A null createAt is replaced by 0 before DateFormatter turns it into display text.
            itemView.findViewById<TextView>(R.id.tv_time).text = DateFormatter.generateStringByTime(vo.createAt ?: 0L).toString()

        }
    }
}
