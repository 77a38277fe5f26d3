/*
 * Shows a list of tags, each as a title and a check box, and lets the user select at most two of
 * them. Selection lives in each TagsData's isSelect, which both sets the check box on bind and is
 * the state the click handler counts and updates, so the caller can read the chosen tags back from
 * the same list it passed in.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData

/**
 * tags is shared with the caller; every element's isSelect must be non-null, since both binding
 * and clicking read it with !!, which throws on null.
 */
class TagTextAdapter(var tags: MutableList<TagsData>) : RecyclerView.Adapter<TagTextAdapter.RecyclerViewHolder>() {
    // 1. xml转化为view对象
    // 2. view对象封装到ViewHolder中
    // 3. 返回ViewHolder对象
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_tag_text,
            parent,
            false
        )
        return RecyclerViewHolder(view)
    }

    // 获取条目个数
    override fun getItemCount(): Int {
        return tags.size
    }

    //  绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        //1. 拿到布局中图片控件 TextView等，设置数据
        if (tags.size > 0) {
            holder.bind(position)
            holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked =
                tags[position].isSelect!!
            //3.给item设置点击事件
            holder.itemView.setOnClickListener {
                //item的点击事件的业务逻辑

                //判断之前选了多少个
                var count = 0

                // The count is taken from the list on each tap, not from the visible views, so
                // selected tags that are scrolled off screen still count.
                for (index in tags.indices) {
                    if (tags[index].isSelect!!) {
                        count++
                    }
                }
                // 最多选中2个，已满时只允许取消选中
                if (count < 2) {
                    holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked =
                        !holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked
                    tags[position].isSelect =
                        holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked
                } else {
                    if (holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked) {
                        holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked =
                            !holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked
                        tags[position].isSelect =
                            holder.itemView.findViewById<CheckBox>(R.id.cb_tag).isChecked
                    } else {
                        ToastUtil.showShort("最多选择2个标签")
                    }
                }
            }
        }


    }

    //1. 自定义的 ViewHolder, 用来关联item的布局
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // item的业务逻辑
        fun bind(position: Int) {
            // 获取数据
            val tagsData = tags[position]

            // 关联视图和数据
            itemView.findViewById<TextView>(R.id.tv_tagTitle).text = tagsData.name
        }
    }
}
