/*
 * Renders each AttrsItem in list as one item_attrs_business row with its name in tv_area, and
 * forwards a tap on a whole row to onClick as that row's index. The holder is inner, so bind reads
 * the adapter's current list. The callback gets only an index, so the caller looks up the item
 * itself.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem

class AttrBusinessItemAdapter(
    var list: List<AttrsItem>,
    var onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<AttrBusinessItemAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.findViewById<TextView>(R.id.tv_area).apply {
                text = data.name.toString()
            }
            // The listener is replaced on every bind, so a recycled view reports the position it
            // was most recently bound to.
            itemView.setOnClickListener {
                onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attrs_business, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
