/*
 * Shows city names and draws the row at index in red_tab and the others in black_333. A tap passes
 * the city's name to onSelect. The adapter does not move index itself, so the mark changes only
 * when the owner updates index and refreshes the list.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R

/**
 * The cities of the zone of origin; the one at index is marked, a tap hands its name to onSelect.
 */
class SelectCityItemAdapter(
    var cityList: List<String>?,
    var index: Int,
    var onSelect: (String) -> Unit
) : RecyclerView.Adapter<SelectCityItemAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val city = cityList!![position]
            val tvCity = itemView.findViewById<TextView>(R.id.tv_city)
            tvCity.text = city
            // Both branches set a colour because rows are recycled; without the else, a reused row
            // could keep the red of an earlier marked city.
            if (position == index) {
                tvCity.setTextColor(itemView.context.ofColor(R.color.red_tab))
            } else {
                tvCity.setTextColor(itemView.context.ofColor(R.color.black_333))
            }
            itemView.setOnClickListener {
                onSelect(city)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_city, parent, false))
    }

    /**
     * A null list gives zero rows, so bind is not reached while cityList is null.
     */
    override fun getItemCount(): Int = cityList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
