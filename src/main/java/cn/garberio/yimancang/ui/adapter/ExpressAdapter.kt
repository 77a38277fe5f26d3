/*
 * Shows a list of express options by name, colouring the selected one red and the rest grey. Each
 * option's selection state lives in its own ExpressData.isSelected, and a tap only reports the
 * row's position to the listener stored through setOnItemDeleteClickListener.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ExpressData

class ExpressAdapter(var expressList: MutableList<ExpressData>) :
    RecyclerView.Adapter<ExpressAdapter.RecyclerViewHolder>() {

    /**
     * Null until registered; taps are then ignored through the safe call.
     */
    var itemSelectClickListener: OnItemSelectClickListener? = null


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            expressList[position].apply {
                itemView.findViewById<TextView>(R.id.tv_bs_express).text = this.name

                // The adapter never changes isSelected itself, so the colour only follows the list
                // at bind time; a caller has to update the items and notify the adapter for the
                // highlight to move.
                if (this.isSelected) {
                    itemView.findViewById<TextView>(R.id.tv_bs_express).setTextColor(
                        itemView.resources.getColor(
                            R.color.red_ffff
                        )
                    )
                } else {
                    itemView.findViewById<TextView>(R.id.tv_bs_express).setTextColor(
                        itemView.resources.getColor(
                            R.color.grey_ff9
                        )
                    )
                }
            }

            // Set again on every bind, so the click reports the position this holder was last
            // bound to.
            itemView.setOnClickListener{
                itemSelectClickListener?.itemClick(position)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_express, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return expressList.size
    }

    fun setOnItemDeleteClickListener(mItemDeleteClickListener: OnItemSelectClickListener) {
        itemSelectClickListener = mItemDeleteClickListener
    }

    interface OnItemSelectClickListener {
        fun itemClick(index: Int)
    }

}
