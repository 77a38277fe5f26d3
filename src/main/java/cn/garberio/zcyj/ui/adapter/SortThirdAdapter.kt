/*
 * Lists third-level categories as RecyclerView rows, highlighting the selected one in blue and the
 * others in black_text. Clicking a row sets selectPosition, redraws all rows, then notifies
 * mOnItemClick with the row's position. The listener has to be assigned first, since it is
 * lateinit.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.CatesData

class SortThirdAdapter(var cateList: List<CatesData>) :
    RecyclerView.Adapter<SortThirdAdapter.RecyclerViewHolder>() {

    /**
     * This defaults to 0, so with a non-empty list the first row starts out blue.
     */
    var selectPosition = 0

    lateinit var mOnItemClick: OnItemClick

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = cateList[position]
            itemView.findViewById<TextView>(R.id.tv_sortThird).text = data.name
        }
    }

    interface OnItemClick {
        fun onClick(position: Int)
    }

    override fun getItemCount(): Int {
        return cateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sort_third,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (cateList.size > 0) {
            holder.bind(position)
            holder.itemView.setOnClickListener {
                setPosition(position)
                mOnItemClick.onClick(position)
            }

            // Each bind sets the text colour in both branches, because a recycled view would
            // otherwise keep a stale highlight.
            if (selectPosition == position) {
                holder.itemView.findViewById<TextView>(R.id.tv_sortThird)
                    .setTextColor(holder.itemView.context.ofColor(R.color.blue))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_sortThird)
                    .setTextColor(holder.itemView.context.ofColor(R.color.black_text))
            }
        }
    }

    /**
     * This is called before the listener, so any code in onClick that reads selectPosition already
     * sees the new value.
     */
    private fun setPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }
}
