/*
 * Lists second-level categories as RecyclerView rows with one selected row, which differs from the
 * others only by blue rather than black_text text colour. A row click saves its position in
 * selectPosition, rebinds all rows, and then hands the position to mOnItemClick.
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

class SortSecondAdapter(var cateList: List<CatesData>) :
    RecyclerView.Adapter<SortSecondAdapter.RecyclerViewHolder>() {

    var selectPosition = 0

    /**
     * This must be set before the first row click, or the lateinit access throws.
     */
    lateinit var mOnItemClick: OnItemClick

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = cateList[position]
            itemView.findViewById<TextView>(R.id.tv_sortSecond).text = data.name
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
                R.layout.item_sort_second,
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

            // Both branches set the colour, since a recycled row keeps the colour from the
            // position it last showed.
            if (selectPosition == position) {
                holder.itemView.findViewById<TextView>(R.id.tv_sortSecond)
                    .setTextColor(holder.itemView.context.ofColor(R.color.blue))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_sortSecond)
                    .setTextColor(holder.itemView.context.ofColor(R.color.black_text))
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected one reverts to
     * black_text. For example, selecting row 3 after row 0 recolours both rows.
     */
    private fun setPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }
}
