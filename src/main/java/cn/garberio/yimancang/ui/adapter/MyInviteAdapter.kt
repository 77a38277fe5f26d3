/*
 * Lists the users in inviteList, showing each one's avatar, nickname, phone and invite time in an
 * item_my_invite row. The inner holder indexes inviteList directly, so replacing that list needs a
 * notify call on the adapter before the rows are bound again.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.InviteUserSubVo
import cn.garberio.yimancang.utils.DateFormatter

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_my_invite.view.*

class MyInviteAdapter(var inviteList: ArrayList<InviteUserSubVo>) :
    RecyclerView.Adapter<MyInviteAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (inviteList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_invite, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return inviteList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val vo = inviteList[position]
            itemView.apply {
                // Binding Glide to the view ties the request to that view. The user_head image
                // shows while the avatar loads.
                Glide.with(iv_user_head).load(vo.avatar).placeholder(R.mipmap.user_head).into(
                    iv_user_head
                )
                tv_user_name.text = vo.nickname
                // A null phone is shown as the text "null" by the string template.
                txt_phone.text = "${vo.phone}"
                // createAt must be non-null, or binding throws.
                tv_invite_time.text = DateFormatter.getLongTime(vo.createAt!!)
            }
        }

    }
}
