/*
 * Shows ShopGuaranteeData entries as rows with a title, content text and a checkbox that mirrors
 * the entry's deleted flag. bind copies an entry into its row. The click listener set in
 * onBindViewHolder writes the user's choice back into the same entry, so the list passed in ends
 * up holding the selections.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ShopGuaranteeData
import kotlinx.android.synthetic.main.item_guarantee_edit.view.*

class GuaranteeEditAdapter(var guaranteeList: List<ShopGuaranteeData>)
    : RecyclerView.Adapter<GuaranteeEditAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val shopGuaranteeData = guaranteeList[position]

                tv_guarantee_edit_tab.text = shopGuaranteeData.title
                tv_guarantee_edit_context.text = shopGuaranteeData.content

                // deleted must not be null here, because the !! throws a NullPointerException on a
                // null flag. A true flag ticks the box and a false flag clears it.
                if (shopGuaranteeData.deleted!!) {
                    cb_guarantee.isChecked = true
                } else {
                    cb_guarantee.isChecked = false
                }
            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (guaranteeList.size > 0) {
            holder.bind(position)
            holder.itemView.setOnClickListener {
                // The checkbox is toggled first and its new state is then copied to the entry, so
                // the view and the data agree after each tap.
                holder.itemView.cb_guarantee.isChecked = !holder.itemView.cb_guarantee.isChecked
                guaranteeList[position].deleted = holder.itemView.cb_guarantee.isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guarantee_edit, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return guaranteeList.size
    }


}
