/*
 * Displays chat conversations from chatItemList, one row per entry with avatar, nickname and last
 * message text, and opens ChatActivity when a row whose session is open is tapped. RecyclerView
 * calls onCreateViewHolder to inflate item_message_list and onBindViewHolder to fill it. The inner
 * holder reads the adapter's list directly by position, so each row shows the list as it stands at
 * bind time.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ChatItemVo
import cn.garberio.zcyj.pojo.MsgArrivedBody
import cn.garberio.zcyj.ui.activity.ChatActivity

import com.bumptech.glide.Glide
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import kotlinx.android.synthetic.main.item_message_list.view.*

class MessageListAdapter(var chatItemList: ArrayList<ChatItemVo>) :
    RecyclerView.Adapter<MessageListAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_message_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return chatItemList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                Glide.with(this).load(chatItemList[position].logo).into(iv_userHead)
                tv_userName.text = chatItemList[position].nickname
                // The stored lastMessage is parsed as JSON into MsgArrivedBody on every bind. If
                // parsing yields null or msg is null, the content is shown empty.
                val wechatMessage =
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MsgArrivedBody::class.java)
                        .fromJson(chatItemList[position].lastMessage)

                tv_messageContent.text=wechatMessage?.msg ?: ""

                // The listener keeps the position from this bind and looks the entry up again on
                // tap, so it acts on whatever entry sits at that index at click time.
                itemView.setOnClickListener{
                    val item = chatItemList[position]
                    item.liveSession?.let {
                        //判断会话是否已关闭
                        val chatSessionStatus = it.chatSessionId
                        // Only a chatSessionId of 0 counts as closed: a null value or, say, 3
                        // opens the chat, while 0 falls through to the toast below.
                        if (chatSessionStatus == null || chatSessionStatus != 0){
                            val bundle = Bundle()
                            bundle.apply {
                                // chatId must be non-null for an open session, or the !! throws
                                // when the row is tapped.
                                putInt("chat_id",item.chatId!!)
                                putString("to_id",it.mqttId)
                                putString("mqtt_topic",it.mqttTopic)
                            }
                            (context as Activity).startActivity(itemView, ChatActivity::class.java,bundle)
                            return@setOnClickListener
                        }
                    }
                    // Reached when liveSession is null or chatSessionId is 0; the early return
                    // above keeps an opened chat from also showing this toast.
                    ToastUtil.showShort("会话已关闭")
                }
            }
        }
    }

}
