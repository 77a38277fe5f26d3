/*
 * Shows three rows of item_withdraw_water with no data or click handling attached, so each row
 * displays only what the layout itself defines.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

class WithdrawWaterAdapter() : RecyclerView.Adapter<WithdrawWaterAdapter.RecyclerViewHolder>() {
    // 1. xml转化为view对象
    // 2. view对象封装到ViewHolder中
    // 3. 返回ViewHolder对象
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_withdraw_water,
            parent,
            false
        )
        return RecyclerViewHolder(view)
    }

    // 获取条目个数
    override fun getItemCount(): Int {
        // Fixed at three rows; position is passed to bind but not used, so all rows look the same.
        return 3
    }

    //  绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

    }


    //1. 自定义的 ViewHolder, 用来关联item的布局
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // item的业务逻辑
        fun bind(position: Int) {
        }
    }
}
