/*
 * Lists tags as tabs where any number can be selected: each tab's click flips its own view and
 * writes the new state into that tag's isSelect, with no rebind, and onBindViewHolder restores the
 * view from isSelect so a recycled view shows the right state.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData

class ScreenTabAdapter(var tabs: List<TagsData>) : RecyclerView.Adapter<ScreenTabAdapter.RecyclerViewHolder>(){

    /**
     * 作用是创建我们的ViewHolder（封装类）对象的，返回值就是我们需要的ViewHolder对象。并且这个方法可以保证我们的ViewHolder都是有View对象的也就是封装好的布局。
     */
    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // 获取LayoutInflater实例
        // 解析布局
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_screen_tab, parent, false)
        // 创建ViewHolder实例

        return RecyclerViewHolder(view)
    }

    /**
     * 把数据绑定到ViewHolder对象的View视图中。这个方法是RecyclerView重用View的核心方法。
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (tabs.size > 0) {
            holder.bind(position)
            holder.itemView.findViewById<TextView>(R.id.tv_tab).run {
                // isSelect must be non-null for each tag.
                isSelected = tabs[position].isSelect!!
            }
        }
    }

    /**
     * 获取数据的数量。总共有多少条数据。
     */
    // 获取数据的数量
    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * ViewHolder
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = tabs[position]
            // 将数据设置到TextView中
            itemView.findViewById<TextView>(R.id.tv_tab).text = data.name
            // The listener captures this bind's data item, so after recycling a click updates
            // whichever tag the view was last bound to.
            itemView.findViewById<TextView>(R.id.tv_tab).setOnClickListener {

               itemView.findViewById<TextView>(R.id.tv_tab).run {
                   // Only the tapped view is changed; other tabs stay as they are.
                   isSelected = !isSelected
                   data.isSelect = isSelected
               }


            }

        }
    }

}
