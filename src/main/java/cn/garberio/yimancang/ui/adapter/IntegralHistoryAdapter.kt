/*
 * Binds IntegralHistoryData to item_integral_history through Kotlin synthetic view lookups and
 * formats createAt with DateFormatter.getLongTime2.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.utils.DateFormatter

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_integral_history.view.*

/**
 * e米记录：说明、时间、获得的e米
 */
class IntegralHistoryAdapter(var historyList: List<IntegralHistoryData>) :
    RecyclerView.Adapter<IntegralHistoryAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_integral_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = historyList[position]
            // apply makes the synthetic ids resolve against this row's itemView.
            itemView.apply {
                tv_content.text = data.des
                // A missing createAt is formatted as 0 rather than skipped.
                tv_time.text = DateFormatter.getLongTime2(data.createAt ?: 0)
                // The plus sign is always written. A null change shows as "+ 0", and a change of
                // 5.50 shows as "+ 5.50", since BigDecimal keeps its scale.
                tv_integral.text = "+ ${data.changePoint ?: BigDecimal.ZERO}"
            }
        }
    }
}
