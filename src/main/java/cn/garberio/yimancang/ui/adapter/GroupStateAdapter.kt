/*
 * Shows a fixed table of three group-buy tiers, each pairing a head-count range with a price, with
 * the first tier highlighted. No data is passed in: the row count is hard-coded and the holder
 * picks all styling and text from the adapter position alone. Every branch sets the background,
 * dot, text style and text, so a recycled row never keeps another tier's look.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R

class GroupStateAdapter : RecyclerView.Adapter<GroupStateAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_state, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * This count must match the branches in bind; with 3, positions 0 to 2 each reach exactly one
     * branch.
     */
    override fun getItemCount(): Int {
        return 3
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Position 0 is the highlighted tier, with a pink background, red dot and Text14R
            // style. Positions 1 and 2 share a white background, grey dot and Text149 style, and
            // differ only in range and price; for example, position 2 shows 201~300 people at
            // ￥180.00.
            when (position) {
                0 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_state_group_item).setBackgroundColor(
                        itemView.resources.getColor( R.color.pink_100, null))
                    itemView.findViewById<TextView>(R.id.tv_state_point).background =itemView.context.getDrawable(R.drawable.red_point)
                    // The style is applied before the text so that the text set below is shown
                    // with it, and each branch applies its own style because a holder used at
                    // position 0 can later be bound at 1 or 2.
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).setTextAppearance(R.style.Text14R)
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).setTextAppearance(R.style.Text14R)
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).text = "人数满足：1~100人"
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).text = "团购价格：￥200.00"
                }
                1 -> {

                    itemView.findViewById<RelativeLayout>(R.id.rl_state_group_item).setBackgroundColor(
                        itemView.resources.getColor(R.color.white, null))
                    itemView.findViewById<TextView>(R.id.tv_state_point).background =itemView.context.getDrawable(R.drawable.grey_point)
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).setTextAppearance(R.style.Text149)
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).setTextAppearance(R.style.Text149)
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).text = "人数满足：101~200人"
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).text = "团购价格：￥190.00"
                }
                2 -> {
                    itemView.findViewById<RelativeLayout>(R.id.rl_state_group_item).setBackgroundColor(
                        itemView.resources.getColor( R.color.white, null))
                    itemView.findViewById<TextView>(R.id.tv_state_point).background =itemView.context.getDrawable(R.drawable.grey_point)
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).setTextAppearance(R.style.Text149)
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).setTextAppearance(R.style.Text149)
                    itemView.findViewById<TextView>(R.id.tv_state_person_numeber).text = "人数满足：201~300人"
                    itemView.findViewById<TextView>(R.id.tv_state_group_price).text = "团购价格：￥180.00"
                }
            }
        }

    }


}
