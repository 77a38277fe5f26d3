/*
 * Builds a two-level list of instructions. Each outer row shows a section title and hosts a nested
 * RecyclerView, whose DirectionsTwoItemAdapter lists that section's instructionsDtos. Tapping the
 * row toggles the nested list between GONE and VISIBLE and turns the arrow icon to match.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.InstructionsData

import kotlinx.android.synthetic.main.item_directions_one.view.*

class DirectionsOneItemAdapter(var list: List<InstructionsData>) :
    RecyclerView.Adapter<DirectionsOneItemAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_directions_one, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val directionsOneData = list[position]
                tv_title.text = directionsOneData.title
                // The layout manager and nested adapter are created again on every bind, so a
                // recycled row shows the current section's entries instead of the ones it held
                // before. The !! throws if instructionsDtos is null.
                recyclerview.layoutManager = LinearLayoutManager(context)
                recyclerview.adapter = DirectionsTwoItemAdapter(directionsOneData.instructionsDtos!!)
                // Tapping the header expands or collapses the nested list
                setOnClickListener {
                    if (recyclerview.visibility == View.GONE) {
                        recyclerview.visibility = View.VISIBLE
                        // A 180 degree turn marks the section as open, and 0 returns the arrow to
                        // its closed pose.
                        iv_right.rotation = 180f
                    } else {
                        recyclerview.visibility = View.GONE
                        iv_right.rotation = 0f
                    }
                }
            }

        }
    }
}
