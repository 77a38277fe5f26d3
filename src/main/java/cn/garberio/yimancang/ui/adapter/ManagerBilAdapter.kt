/*
 * Binds ManagerBilData entries to item_manager_bil rows through synthetic lookups and formats
 * createAt with DateFormatter.getLongTime.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ManagerBilData
import cn.garberio.yimancang.utils.DateFormatter

import kotlinx.android.synthetic.main.item_manager_bil.view.*

/**
 * 账户流水：说明、时间、金额
 */
class ManagerBilAdapter(var list: List<ManagerBilData>) :
    RecyclerView.Adapter<ManagerBilAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_manager_bil, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // list is a public var, so a new list takes effect only after a notify call.
            val data = list[position]
            itemView.apply {
                tv_content.text = data.content
                // A missing createAt is passed as 0. This list uses getLongTime, while the points
                // history uses getLongTime2.
                tv_time.text = DateFormatter.getLongTime(data.createAt ?: 0)
                // The amount is shown as stored, with no rounding; a null amount leaves just the
                // currency sign.
                tv_money.text = "￥${data.money ?: ""}"
            }
        }
    }
}
