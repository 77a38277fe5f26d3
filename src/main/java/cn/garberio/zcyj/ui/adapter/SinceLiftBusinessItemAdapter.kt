/*
 * Lists SinceLiftBean entries as rows of region and address, and reports taps to the caller
 * through itemClick.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.SinceLiftBean

import kotlinx.android.synthetic.main.item_since_lift_business.view.*

/**
 * The shop's pickup points, each with its region and address; tapping one calls itemClick with
 * its position in list.
 */
class SinceLiftBusinessItemAdapter(var list: List<SinceLiftBean>, var itemClick: (position: Int) -> Unit)
    : RecyclerView.Adapter<SinceLiftBusinessItemAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val bean = list[position]
                // Province, city and area are joined with no separator and a null part becomes
                // empty, so province A, a null city and area C show as AC.
                tv_since_lift_region.text = "${bean.province ?: ""}${bean.city ?: ""}${bean.area ?: ""}"
                tv_since_lift_address.text = bean.address
                // The position is captured when the row is bound; each bind replaces the listener,
                // so a recycled row reports its new position.
                setOnClickListener { itemClick(position) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_since_lift_business, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
