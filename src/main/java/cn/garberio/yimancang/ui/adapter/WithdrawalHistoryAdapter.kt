/*
 * Binds withdrawal records from list into rows showing the amount behind ￥, a time from
 * DateFormatter.getLongTime, and a status text. A tap passes the row's index to itemClick, and the
 * owner looks the record up in its own list.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.QueryManagerWithdrawData
import cn.garberio.yimancang.utils.DateFormatter

import kotlinx.android.synthetic.main.item_withdrawal_history.view.*

/**
 * 提现记录：金额、时间、状态（0 平台待审核，1 已提现，2 审核未通过）；点击查看详情
 */
class WithdrawalHistoryAdapter(var list: List<QueryManagerWithdrawData>, var itemClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<WithdrawalHistoryAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_withdrawal_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.apply {
                // A null amount leaves only the ￥ sign.
                tv_money.text = "￥${data.money ?: ""}"
                // A null createAt is replaced by 0 before formatting.
                tv_time.text = DateFormatter.getLongTime(data.createAt ?: 0)
                // Any status value other than 0, 1 or 2 leaves the status text empty.
                tv_status.text = when (data.status) {
                    0 -> "平台待审核"
                    1 -> "已提现"
                    2 -> "审核未通过"
                    else -> ""
                }
                setOnClickListener { itemClick(position) }
            }
        }
    }
}
