/*
 * Fills a ranking list from a list of BillboardData, one row per entry in list order. Position
 * alone decides the rank marker: the first three rows show a level icon in iv_image, later rows
 * show a text rank in tv_position, and every row shows the entry's name and num. Because the rank
 * comes only from the index, the order of list is what sets each entry's rank.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.BillboardData

class BillboardItemAdapter internal constructor(var list: ArrayList<BillboardData>) :
    RecyclerView.Adapter<BillboardItemAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_billboard, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val data = list[position]
            // Both rank views are hidden first because RecyclerView reuses row views; without
            // this, a row reused from the top three would keep its icon visible when rebound at a
            // later position.
            itemView.findViewById<ImageView>(R.id.iv_image).visibility = ViewGroup.GONE
            itemView.findViewById<TextView>(R.id.tv_position).visibility = ViewGroup.GONE

            when (position) {
                0 -> {
                    itemView.findViewById<ImageView>(R.id.iv_image)
                        .setImageResource(R.mipmap.icon_billboard_level_1)
                    itemView.findViewById<ImageView>(R.id.iv_image).visibility = ViewGroup.VISIBLE
                }
                1 -> {
                    itemView.findViewById<ImageView>(R.id.iv_image)
                        .setImageResource(R.mipmap.icon_billboard_level_2)
                    itemView.findViewById<ImageView>(R.id.iv_image).visibility = ViewGroup.VISIBLE
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.iv_image)
                        .setImageResource(R.mipmap.icon_billboard_level_3)
                    itemView.findViewById<ImageView>(R.id.iv_image).visibility = ViewGroup.VISIBLE
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_position).visibility =
                        ViewGroup.VISIBLE
                    // Rank text is one-based, so position 3 shows NO.4.
                    itemView.findViewById<TextView>(R.id.tv_position).text = "NO." + (position + 1)
                }
            }
            // Name and count are set after the when, so they apply to every row whatever rank
            // marker it got.
            itemView.findViewById<TextView>(R.id.tv_name).text = data.name
            itemView.findViewById<TextView>(R.id.tv_num).text = data.num.toString()
        }


    }
}
