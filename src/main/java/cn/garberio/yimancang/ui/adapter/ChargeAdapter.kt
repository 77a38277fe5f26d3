/*
 * Lists the top-up options and stores the tick on each data item rather than in the adapter. After
 * any tap, exactly one item is checked.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CooperativeConfigData

import kotlinx.android.synthetic.main.item_charge.view.*

/**
 * 充值额度列表：点选一项即勾选它，其余取消勾选
 */
class ChargeAdapter(var chargeList: List<CooperativeConfigData>) :
    RecyclerView.Adapter<ChargeAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_charge, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return chargeList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = chargeList[position]
            itemView.apply {
                tv_charge_name.text = data.name
                // A missing amount shows as ¥0.0.
                tv_charge_money.text = "¥${data.money ?: 0.0}"
                // The checkbox only mirrors isChecked; the chosen option is read back from the
                // items themselves.
                cb_charge.isChecked = data.isChecked
                setOnClickListener {
                    // Every item is cleared first, then one is set and all rows are redrawn. For
                    // example, ticking the third option after the first leaves only the third set.
                    for (item in chargeList) {
                        item.isChecked = false
                    }
                    data.isChecked = true
                    notifyDataSetChanged()
                }
            }
        }
    }
}
