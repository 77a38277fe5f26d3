/*
 * Binds BankCardData to card rows through synthetic view lookups and forwards delete taps to the
 * deleteClick lambda given by the owner.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.BankCardData

import kotlinx.android.synthetic.main.item_manager_bank_card.view.*

/**
 * 银行卡列表：银行、支行、持卡人、卡号；deleteClick 删除该卡
 */
class ManagerBankCardAdapter(var list: List<BankCardData>, var deleteClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<ManagerBankCardAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_manager_bank_card, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.apply {
                // Missing bank or branch names become empty, so bank "A" with no branch shows "A "
                // and the reverse gives a leading space.
                tv_bank_name.text = "${data.bankName ?: ""} ${data.branchName ?: ""}"
                tv_hold_name.text = data.holdName
                tv_bank_num.text = data.bankNum
                // Passes the position captured at bind time. Removing the card and refreshing the
                // list are left to deleteClick.
                tv_delete.setOnClickListener { deleteClick(position) }
            }
        }
    }
}
