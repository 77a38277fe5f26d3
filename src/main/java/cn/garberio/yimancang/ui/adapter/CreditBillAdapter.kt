/*
 * Lists credit log entries, one row each, showing the entry's description, its formatted creation
 * time and its point value. Clicking a row passes that row's position to the itemClick callback.
 * The adapter reads the list by reference, so rows change on screen only after the list is updated
 * and the adapter is notified.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.pojo.CreditLogData
import kotlinx.android.synthetic.main.item_credit_bill.view.*

class CreditBillAdapter(

        var list: ArrayList<CreditLogData>,
        var itemClick: (pos: Int) -> Unit
) :
        RecyclerView.Adapter<CreditBillAdapter.RecyclerViewHolder>() {
    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    /**
     * 创建ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_credit_bill, parent, false)
        )
    }

    inner class RecyclerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {

                var item = list[position]

                tv_title.text = item.des
                // A null createAt is replaced by 0 before it is formatted.
                tv_time.text = DateFormatter.getLongTime2(item.createAt ?: 0)
                // When point is null, the safe call yields null, and Kotlin's toString on null
                // produces the text "null".
                tv_price.text = item.point?.doubleValue().toString()

                // The listener is replaced on every bind. A recycled row therefore reports the
                // position it was most recently bound to.
                setOnClickListener {
                    itemClick(position)
                }
            }
        }
    }

    /**
     * 获取条目数量
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
