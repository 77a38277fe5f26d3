/*
 * Shows recent bill records as rows with a time and an amount, and opens DayTurnoverActivity when
 * a row is tapped. onCreateViewHolder inflates item_history_bill and onBindViewHolder hands the
 * position to bind. bind reads the entry from list, then sets both texts and the click listener.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.toDouble2
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.BillHistoryData
import cn.garberio.zcyj.ui.activity.DayTurnoverActivity
import cn.garberio.zcyj.ui.utils.CommonUtil
import cn.garberio.zcyj.ui.utils.DateFormatter
import kotlinx.android.synthetic.main.item_history_bill.view.*

/**
最近流水实体类适配器
 */
class HistoryBillAdapter(var list : ArrayList<BillHistoryData>) : RecyclerView.Adapter<HistoryBillAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val billHistoryData = list[position]
                // A null createAt falls back to 0 before it reaches DateFormatter.getShortTime2.
                // The result is shown through toString.
                tv_historyBillTime.text = DateFormatter.getShortTime2(billHistoryData.createAt?:0).toString()
                tv_historyBillMoney.text = "¥" + billHistoryData.mmoney.toDouble2()
                setOnClickListener {
                    val bundle = Bundle()
                    // The row's context is cast to Activity, so the list must sit in an
                    // Activity-backed view or a tap throws ClassCastException. The bundle is
                    // passed on empty.
                    CommonUtil.startActivity(context as Activity,this, DayTurnoverActivity::class.java,bundle)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_bill, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
