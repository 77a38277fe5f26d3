/*
 * Lists ValuesItem entries as item_attrs_value_business rows, each showing its value in tv_name.
 * Only the iv_delete icon reports taps: onClick receives the bound row's index, and the row itself
 * has no listener. The adapter never changes list, so removing the item and refreshing after a
 * delete tap is up to the caller.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ValuesItem

class AttrsValueItemAdapter(
    var list: List<ValuesItem>,
    var onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<AttrsValueItemAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.findViewById<TextView>(R.id.tv_name).apply {
                text = data.value.toString()
            }

            // The listener is on the delete icon rather than itemView, so a tap on the text does
            // nothing.
            itemView.findViewById<ImageView>(R.id.iv_delete).apply {
                setOnClickListener {
                    onClick(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attrs_value_business, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
