/*
 * Shows a fixed set of item_pay_record rows with no backing data. The adapter takes no list, its
 * item count is constant and binding sets nothing, so every row displays the layout exactly as
 * inflated.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

class PayRecordAdapter : RecyclerView.Adapter<PayRecordAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pay_record,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is hard-coded, so exactly four rows appear regardless of any records.
        return 4
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {

            }
        }
    }
}
