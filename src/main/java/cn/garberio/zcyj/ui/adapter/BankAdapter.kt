/*
 * Binds each BankData in list to an item_bank row showing the bank name and number, with two
 * callbacks that both receive the bound index. editClick fires from the iv_edit icon and itemClick
 * from the rest of the row. onCreateViewHolder hands the adapter's current callbacks to each new
 * holder, so reassigning them later reaches only holders created afterwards.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.BankData

class BankAdapter(var list: ArrayList<BankData>, var itemClick: (Int) -> Unit, var editClick: (Int) -> Unit) : RecyclerView.Adapter<BankAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
       holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false)
        return RecyclerViewHolder(view, itemClick, editClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder keeps its own callback properties, and inside bind these shadow the adapter's
     * fields of the same names.
     */
    inner class RecyclerViewHolder(itemView: View, var itemClick: (Int) -> Unit, var editClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            this.itemView.apply {
                val item = list[position]
                this.findViewById<TextView>(R.id.tv_bank_name).apply {
                    this.text = item.bankName
                }
                this.findViewById<TextView>(R.id.tv_bank_num).apply {
                    this.text = item.bankNum
                }
                this.findViewById<ImageView>(R.id.iv_edit).apply {
                    this.setOnClickListener {
                        editClick(position)
                    }
                }
                // A tap on iv_edit is handled by that icon's own listener, so it calls editClick
                // and not this itemClick.
                this.setOnClickListener {
                    itemClick(position)
                }
            }
        }
    }
}
