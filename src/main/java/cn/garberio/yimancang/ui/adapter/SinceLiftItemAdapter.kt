/*
 * Lists a shop's pickup points, each with its full address and a check box, and allows one
 * selected row at a time. The selection is held in index for the owner to read after the user
 * taps.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.zcyj.pojo.SinceLiftBean
import kotlinx.android.synthetic.main.item_since_lift.view.*

/**
 * The pickup points of a shop; a tap selects one row, index is -1 while none is selected.
 */
class SinceLiftItemAdapter(var list: List<SinceLiftBean>) :
    RecyclerView.Adapter<SinceLiftItemAdapter.RecyclerViewHolder>() {

    // Matches no row at first, so nothing is ticked until the first tap.
    var index = -1

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val data = list[position]
                // Province, city, area and street address are joined with single spaces into one
                // line.
                tv_address.text = data.province + " " + data.city + " " + data.area + " " + data.address
                // Set on every bind, ticked or not, so a recycled row keeps no old tick.
                cb_check.isChecked = position == index
                setOnClickListener {
                    index = position
                    // Rebinding every row is what clears the box of the previously chosen point.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_since_lift, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = list.size
}
