/*
 * Shows six identical window rows, each with an edit area that opens EditWindowActivity. The count
 * is fixed and no data is bound, so every row behaves the same whatever its position.
 */
package cn.garberio.zcyj.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.ui.activity.EditWindowActivity
import cn.garberio.zcyj.ui.utils.CommonUtil

class WindowAdapter() : RecyclerView.Adapter<WindowAdapter.RecyclerViewHolder>() {
    // 1. xml转化为view对象
    // 2. view对象封装到ViewHolder中
    // 3. 返回ViewHolder对象
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_window,
            parent,
            false
        )
        return RecyclerViewHolder(view)
    }

    // 获取条目个数
    override fun getItemCount(): Int {
        return 6
    }

    //  绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)

    }


    //1. 自定义的 ViewHolder, 用来关联item的布局
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // item的业务逻辑
        fun bind(position: Int) {
            // The listener is set on ll_edit only, so taps elsewhere in the row start nothing
            // here.
            itemView.findViewById<LinearLayout>(R.id.ll_edit).setOnClickListener {
                val bundle = Bundle()
                // itemView.context must be an Activity or the cast throws ClassCastException; the
                // bundle is passed empty, so the editor receives no information about which row
                // was tapped.
                CommonUtil.startActivity(
                    itemView.context as Activity,
                    itemView.findViewById(R.id.ll_edit),
                    EditWindowActivity::class.java,
                    bundle
                )
            }
        }
    }
}
