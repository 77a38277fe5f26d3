/*
 * Lists point-change history entries, each row showing a formatted time, a description and the
 * change amount. type is fixed when the adapter is built and picks how the amount is shown. With
 * 0, the amount gets a plus sign and the balance field is hidden. With any other value, the amount
 * appears with a currency sign in both fields. A null changePoint is shown as zero.
 */
package cn.garberio.yimancang.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.IntegralHistoryData
import cn.garberio.yimancang.utils.DateFormatter
import java.math.BigDecimal

class TopupDetailAdapter(var detailList:List<IntegralHistoryData>,var type:Int = 0):RecyclerView.Adapter<TopupDetailAdapter.RecyclerViewHolder>() {
    inner class RecyclerViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            itemView.apply {
                val data = detailList[position]
                findViewById<TextView>(R.id.tv_time).text = DateFormatter.getLongTime2(data.updateAt!!)
                findViewById<TextView>(R.id.prepaid_success).text = data.des

                if (type == 0) {
                    // A null changePoint prints as "+ 0". A value of 12.50 prints as "+ 12.50",
                    // because BigDecimal keeps its scale in toString.
                    findViewById<TextView>(R.id.tv_in_money).text = "+ ${data.changePoint?:BigDecimal.ZERO}"
                    findViewById<TextView>(R.id.tv_balance).text = "￥${data.changePoint?:BigDecimal.ZERO}"
                    // INVISIBLE rather than GONE keeps the field's space in the row so the layout
                    // does not shift; the text set just above stays unseen.
                    findViewById<TextView>(R.id.tv_balance).visibility = View.INVISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_in_money).text = "￥${data.changePoint?:BigDecimal.ZERO}"
                    findViewById<TextView>(R.id.tv_balance).text = "￥${data.changePoint?:BigDecimal.ZERO}"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_topup_detail,parent,false))
    }

    override fun getItemCount(): Int {
        return detailList.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (detailList.size > 0) {
            holder.bind(position)
        }
    }
}
