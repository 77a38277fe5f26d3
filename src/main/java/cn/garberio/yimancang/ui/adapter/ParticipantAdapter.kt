/*
 * Lists participants, one row each, with a round avatar loaded through Glide, the nickname and a
 * 1-based sequence number taken from the row position. All data comes straight from expressList.
 * Rows hold no state of their own, so any rebind redraws them fully.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ParticipantListData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ParticipantAdapter(var expressList:List<ParticipantListData>):RecyclerView.Adapter<ParticipantAdapter.RecyclerViewHolder>()  {


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(position: Int) {
            val data = expressList[position]
            // The default avatar shows while loading and replaces an image that fails to load.
            val options = RequestOptions().circleCrop().placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default)
            Glide.with(itemView)
                .load(data.userInformationDTO?.avatar)
                .apply(options)
                .into(itemView.findViewById<ImageView>(R.id.iv_head_portrait))
            // A null userInformationDTO leaves both the avatar source and the nickname null.
            itemView.findViewById<TextView>(R.id.tv_participant_name).text = data.userInformationDTO?.nickname
            // The number follows the list order, so position 0 shows "1". Reordering expressList
            // renumbers every row.
            itemView.findViewById<TextView>(R.id.tv_figure).text =
                (position + 1).toString()

        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_participant, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return expressList.size
    }
}
