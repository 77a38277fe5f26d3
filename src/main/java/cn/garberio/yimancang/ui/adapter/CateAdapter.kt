/*
 * Shows the categories as tappable tabs and tracks one selected position. A tap moves selected to
 * that row, redraws every row so the old tab loses its highlight, and then reports the category id
 * to the listener.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CateData
import kotlinx.android.synthetic.main.item_cate.view.*

/**
 * The FAQ categories as tabs; the chosen one is shown in the primary colour and its id handed to
 * the listener.
 */
class CateAdapter(var list: List<CateData>) : RecyclerView.Adapter<CateAdapter.RecyclerViewHolder>() {

    // Starts at 0, so the first category is highlighted before any tap. It is a position, not an
    // id, so after list is replaced the same index stays highlighted.
    private var selected = 0
    private var listener: OnItemItemClickListener? = null

    interface OnItemItemClickListener {
        fun onClick(cateId: Int)
    }

    fun setOnItemClickListener(listener: OnItemItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cate, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = list[position]
            itemView.apply {
                tv_cate.text = data.name ?: ""
                tv_cate.setTextColor(ofColor(context, if (position == selected) R.color.colorPrimary else R.color.black_text))
                setOnClickListener {
                    selected = position
                    notifyDataSetChanged()
                    // A category without an id is reported as 0.
                    listener?.onClick(data.id ?: 0)
                }
            }
        }
    }
}
