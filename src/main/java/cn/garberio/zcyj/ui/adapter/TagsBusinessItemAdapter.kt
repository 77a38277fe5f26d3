/*
 * Lists TagsData rows with a name and a status label, and reports taps to the caller through the
 * onClick callback with the tapped position. The adapter keeps no selection state of its own; what
 * a tap does is decided entirely by whoever supplies onClick.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData

/**
 * list is read-only here; showing different rows means assigning a new list and notifying the
 * adapter.
 */
class TagsBusinessItemAdapter(var list: List<TagsData>, var onClick: (position: Int) -> Unit) : RecyclerView.Adapter<TagsBusinessItemAdapter.RecyclerViewHolder>() {
    // 1. xml转化为view对象
    // 2. view对象封装到ViewHolder中
    // 3. 返回ViewHolder对象
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_brands_business,
            parent,
            false
        )
        return RecyclerViewHolder(view)
    }

    // 获取条目个数
    override fun getItemCount(): Int {
        return list.size
    }

    //  绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        //1. 拿到布局中图片控件 TextView等，设置数据
        holder.bind(position)
    }


    //1. 自定义的 ViewHolder, 用来关联item的布局
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // item的业务逻辑
        fun bind(position: Int) {
            // 获取数据
            var data = list[position]

            // 关联视图和数据
            itemView.findViewById<TextView>(R.id.tv_area).text = data.name.toString()


            // Status codes 0 to 3 map to the four labels; any other value leaves the text of
            // tv_status unchanged.
            when (data.status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_status).text = "未上架"
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_status).text = "待审核"
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_status).text = "上架中"
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_status).text = "未通过"
                }
            }

            // The listener is replaced on each bind, so the callback receives the position this
            // view was last bound to.
            itemView.setOnClickListener {
                onClick(position)
            }
        }
    }
}
