/*
 * Shows first-level categories as RecyclerView rows and keeps one row selected. A click stores the
 * row's position in selectPosition, rebinds every row through notifyDataSetChanged, then passes
 * the position to mOnItemClick. The selected row gets a white background with blue text, and the
 * others get grey_F8 with black_text.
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

class SortFirstAdapter(var cateList: List<CatesData>) :
    RecyclerView.Adapter<SortFirstAdapter.RecyclerViewHolder>() {
    /**
     * Because this is lateinit, a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClick: OnItemClick
    /**
     * This starts at 0, so the first row is highlighted before any click.
     */
    var selectPosition = 0

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val data = cateList[position]
            itemView.findViewById<TextView>(R.id.tv_sortFirst).text = data.name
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
                R.layout.item_sort_first,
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

            // Both branches set the background and the text colour, because a recycled row keeps
            // whatever styling its previous position left on it.
            if (selectPosition == position) {
                holder.itemView.setBackgroundColor(holder.itemView.context.ofColor(R.color.white))
                holder.itemView.findViewById<TextView>(R.id.tv_sortFirst)
                    .setTextColor(holder.itemView.context.ofColor(R.color.blue))
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.context.ofColor(R.color.grey_F8))
                holder.itemView.findViewById<TextView>(R.id.tv_sortFirst)
                    .setTextColor(holder.itemView.context.ofColor(R.color.black_text))
            }
        }
    }

    /**
     * This runs before the listener call, so the callback already sees the new selectPosition. The
     * full rebind clears the highlight from the previously selected row.
     */
    private fun setPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

}
