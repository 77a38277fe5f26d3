/*
 * Shows the members of one GroupProductDetailData with the same row layout as GroupMemberAdapter.
 * It reads groupUserJoinList straight from the detail object on every bind and count.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupProductDetailData

import com.bumptech.glide.Glide

/**
 * The member list dialog of a group buy: every member of the detail's groupUserJoinList.
 */
class GroupMemberDialogAdapter(var groupData: GroupProductDetailData) :
    RecyclerView.Adapter<GroupMemberDialogAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The list is forced non-null here. getItemCount reports 0 for a null list, so bind
            // only runs while the list it counted exists.
            val member = groupData.groupUserJoinList!![position]
            Glide.with(itemView.context).load(member.avatar).into(itemView.findViewById<ImageView>(R.id.iv_member_avatar))
            itemView.findViewById<TextView>(R.id.tv_member_name).text = member.nickname
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false))

    /**
     * A missing list gives an empty dialog rather than an error.
     */
    override fun getItemCount(): Int = groupData.groupUserJoinList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
