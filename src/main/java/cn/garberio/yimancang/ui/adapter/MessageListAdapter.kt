/*
 * Rows read chatItemList at bind time and decode the stored last message with MoshiUtil.ofMsgVo
 * for the preview. A tap either hands the item to onItemClick or builds the ChatActivity intent
 * itself.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.ui.activity.ChatActivity
import cn.garberio.yimancang.utils.MoshiUtil
import cn.garberio.zcyj.pojo.ChatItemVo
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_message_list.view.*

/**
 * The chat list: each row shows the other side's logo and name and the last message, and opens
 * the chat. type 1 lists the consumer's chats with shops; onItemClick, when given, takes the place
 * of opening ChatActivity.
 */
class MessageListAdapter(
    var type: Int,
    var onItemClick: ((ChatItemVo) -> Unit)?,
    var chatItemList: MutableList<ChatItemVo>
) : RecyclerView.Adapter<MessageListAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message_list, parent, false))

    override fun getItemCount(): Int = chatItemList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = chatItemList[position]
            itemView.apply {
                Glide.with(this).load(item.logo).into(iv_userHead)
                // A null nickname shows as an empty name.
                tv_userName.text = item.nickname ?: ""
                // The last message is a message body in JSON: its text, or a picture.
                val body = MoshiUtil.ofMsgVo(item.lastMessage ?: "")
                // Text wins over picture. A body with msg shows it, and a body with only url shows
                // [图片]. A null body, or one with neither, shows nothing.
                tv_messageContent.text = body?.msg ?: if (body?.url != null) "[图片]" else ""
                setOnClickListener {
                    // Copied to a local so the nullable var property can be called after the null
                    // check. onItemClick is read at tap time, so setting it later applies to rows
                    // already bound.
                    val click = onItemClick
                    if (click != null) {
                        click(item)
                    } else {
                        val intent = Intent(context, ChatActivity::class.java)
                        // Missing chat and merchant ids are sent as 0, while the name and logo are
                        // passed even when null.
                        intent.putExtra("chat_id", item.chatId ?: 0)
                        intent.putExtra("merchant_Id", item.merchantId ?: 0)
                        intent.putExtra("merchant_name", item.nickname)
                        intent.putExtra("merchant_avatar", item.logo)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
