/*
 * Shows BrandData names as item_tag_text rows with a checkbox and keeps a single selection once a
 * row is tapped. A tap stores the index in selectPosition and rebinds every row. Each rebind then
 * writes the checked state back into brands, so only the tapped item keeps isSelect true.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.BrandData

class BrandTextAdapter(var brands: List<BrandData>) : RecyclerView.Adapter<BrandTextAdapter.RecyclerViewHolder>() {

    /**
     * Reading this before setOnItemClickListener throws UninitializedPropertyAccessException on
     * the first row tap.
     */
    lateinit var mOnItemClickListener: OnItemClickListener
    // -1 means no item has been selected yet
    var selectPosition = -1
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (brands.size > 0) {
            holder.bind(position)
            val data = brands[position].isSelect
            holder.itemView.findViewById<CheckBox>(R.id.cb_tag).apply {
                // Every brand needs a non-null isSelect, or the !! throws. While selectPosition is
                // -1 this value decides the checkbox.
                isChecked = data!!
            }

            holder.itemView.setOnClickListener {
                setPosition(position)
                mOnItemClickListener.onClick(position)
            }
            // With three brands and a tap on index 1, the rebind sets brands[1].isSelect to true
            // and brands[0] and brands[2] to false.
            if (selectPosition != -1) {
                if (selectPosition == position) {
                    holder.itemView.findViewById<CheckBox>(R.id.cb_tag).apply {
                        isChecked = true
                        brands[position].isSelect = true
                    }
                } else {
                    holder.itemView.findViewById<CheckBox>(R.id.cb_tag).apply {
                        isChecked = false
                        brands[position].isSelect = false
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_text, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    private fun setPosition(position: Int) {
        selectPosition = position
        // Every row is rebound because the previously checked index is not kept.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = brands[position]
            this.itemView.apply {
                this.findViewById<TextView>(R.id.tv_tagTitle).apply {
                    text = data.name
                }
            }
        }
    }


    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
