/*
 * Lists credit options, showing each option's name and description with a checkbox. Only the row
 * whose position equals index is shown as checked. A click only passes the position to itemClick:
 * index is set from outside, and the checkboxes reflect a new value only after the rows are
 * rebound.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.zcyj.pojo.CreditOptionsData
import kotlinx.android.synthetic.main.item_credit_option.view.*

class CreditOptionAdapter(

        var list: ArrayList<CreditOptionsData>,
        var itemClick: (pos: Int) -> Unit
) :
        RecyclerView.Adapter<CreditOptionAdapter.RecyclerViewHolder>() {

    // -1 matches no position, so no row starts checked.
    var index = -1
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
                        .inflate(R.layout.item_credit_option, parent, false)
        )
    }

    inner class RecyclerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {

                var item = list[position]

                tv_title.text = item.name
                tv_des.text = item.des

                // With index = 2, only row 2 is checked. Because isChecked is set on every bind, a
                // recycled row never keeps an old checked state.
                cb_check.isChecked = index == position
                // The click does not change index itself.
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
