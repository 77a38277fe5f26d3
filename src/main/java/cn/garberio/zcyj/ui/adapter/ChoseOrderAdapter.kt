/*
 * Shows a fixed set of four item_chose_order rows that carry no data and reports which row was
 * tapped through a listener. Callers register an OnItemItemClickListener with
 * setOnItemClickListener. onBindViewHolder then hides the divider on the last row and attaches a
 * click handler that passes the position on.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

class ChoseOrderAdapter : RecyclerView.Adapter<ChoseOrderAdapter.RecyclerViewHolder>() {

    var mOnItemItemClickListener: OnItemItemClickListener? = null

    interface OnItemItemClickListener {
        fun onClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemItemClickListener) {
        this.mOnItemItemClickListener = listener
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                // Position 3 is the last of the four rows, so its line divider is hidden.
                if (position == 3) {
                    this.findViewById<View>( R.id.line).visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
        holder.itemView.setOnClickListener {
            // The !! throws a NullPointerException on the first click if setOnItemClickListener
            // was never called.
            mOnItemItemClickListener!!.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_chose_order, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 4
    }
}
