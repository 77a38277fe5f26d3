/*
 * Binds the GroupRecordListItem entries of one open group to the shared item_group_member row:
 * avatar through Glide and nickname, with nothing clickable.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupRecordListItem

import com.bumptech.glide.Glide

/**
 * The members already in an open group, in the join dialog: avatar and name.
 */
class GroupNormalDialogAdapter(var memberList: List<GroupRecordListItem>) : RecyclerView.Adapter<GroupNormalDialogAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Rows take their data from memberList when bound, so a changed list shows only after
            // a notify call.
            val member = memberList[position]
            // Uses the same layout and view ids as the other member adapters, so all member lists
            // look alike.
            Glide.with(itemView.context).load(member.avatar).into(itemView.findViewById<ImageView>(R.id.iv_member_avatar))
            itemView.findViewById<TextView>(R.id.tv_member_name).text = member.nickname
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false))

    /**
     * An empty list leaves the dialog's list blank.
     */
    override fun getItemCount(): Int = memberList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
