/*
 * Draws a fixed logistics timeline of five rows from item_logistic_detail and holds no data of its
 * own. Only the marker image of the first two rows changes with position.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import kotlinx.android.synthetic.main.item_logistic_detail.view.*

class LogisticDetailAdapter : RecyclerView.Adapter<LogisticDetailAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_logistic_detail, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at five, whatever else is shown.
        return 5
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 绑定数据的方法
        fun bind(position: Int) {
            // Position 0 gets the received marker and position 1 gets the arrived one, while
            // positions 2 to 4 set nothing here.
            when(position){
                0-> itemView.point.setImageResource(R.mipmap.receive_normal)
                1-> itemView.point.setImageResource(R.mipmap.logistics_arrived)
            }
        }
    }

}
