/*
 * Shows tags as rows with a name and a checkbox, keeping the selection in a parallel Boolean array
 * rather than in the views. Tapping a row flips its flag and redraws the list from that array.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.TagsData
import kotlinx.android.synthetic.main.item_label.view.*

class LabelItemAdapter(var list: List<TagsData>) :
    RecyclerView.Adapter<LabelItemAdapter.RecyclerViewHolder>() {

    // Holds one flag per tag, indexed like list, and every flag starts as false.
    var checks = Array(list.size) { false }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_label, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount() = list.size


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 绑定数据的方法
        fun bind(position: Int) {
            val data = list[position]
            itemView.tv_name.text = data.name
            // The checkbox is set from checks on every bind, so a recycled view does not keep
            // another row's tick.
            itemView.cb_check.isChecked = checks[position]


            itemView.setOnClickListener {
                checks[position] = !checks[position]
                // A full refresh rebinds every row, which pushes the flipped flag into the
                // checkbox.
                notifyDataSetChanged()
            }
        }
    }

}
