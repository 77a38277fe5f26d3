/*
 * Lists complaint reason strings and highlights the row whose index equals check in orange_tab,
 * with the other rows in black_333. A tap on a row only reports its position through itemClick.
 * This class never writes check after the start, so moving the highlight is left to the caller,
 * which must then refresh the rows.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R

class ComplaintsItemAdapter(var list: ArrayList<String>,var itemClick : (Int) -> Unit):
    RecyclerView.Adapter<ComplaintsItemAdapter.RecyclerViewHolder>(){
        /**
         * -1 matches no position, so no row is highlighted until check is set from outside.
         */
        var check = -1
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_complaints,
                parent,
                false
            ),itemClick
        )
    }

    override fun getItemCount() = list.size

    /**
     * Holds the same itemClick lambda that the adapter was built with.
     */
    inner class RecyclerViewHolder(itemView: View,var itemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.findViewById<TextView>(R.id.tv_content).text = list[position].toString()
            // Both colours are set on every bind, so a recycled row does not keep the highlight
            // from a previous position.
            if (check == position) {
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(itemView.context.ofColor(R.color.orange_tab))
            } else {
                itemView.findViewById<TextView>(R.id.tv_content).setTextColor(itemView.context.ofColor(R.color.black_333))
            }
            itemView.setOnClickListener {
                itemClick(position)
            }
        }
    }
}
