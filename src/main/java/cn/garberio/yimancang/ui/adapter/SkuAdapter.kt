/*
 * Shows a package's SKUs as text chips and marks the chip at selectIndex in red_tab. A tap moves
 * selectIndex to that chip and redraws every chip, so the old mark turns back to black_333. It
 * then tells the listener the new index. The listener is optional; with none set, only the mark
 * moves.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.PackageSkusItem

/**
 * The SKUs of a package as chips; the one at selectIndex is marked and a tap moves the mark.
 */
class SkuAdapter(var skus: MutableList<PackageSkusItem>, var selectIndex: Int) :
    RecyclerView.Adapter<SkuAdapter.RecyclerViewHolder>() {

    var mOnItemItemClickListener: OnItemItemClickListener? = null

    fun setOnItemClickListener(mOnItemItemClickListener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = mOnItemItemClickListener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The item layout's root must be a TextView, since the whole item view is cast to one.
            val tvSku = itemView as TextView
            tvSku.text = skus[position].attrsNames
            tvSku.setTextColor(itemView.context.ofColor(if (position == selectIndex) R.color.red_tab else R.color.black_333))
            tvSku.setOnClickListener {
                selectIndex = position
                notifyDataSetChanged()
                // The listener runs after selectIndex is updated, so it can read the new value
                // from the adapter.
                mOnItemItemClickListener?.onClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flex_value, parent, false))

    override fun getItemCount(): Int = skus.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Implemented by callers that want the index of a tapped chip.
     */
    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }
}
