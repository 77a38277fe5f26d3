/*
 * Shows a fixed two-row list in which each row holds its own nested RecyclerView.
 * onCreateViewHolder inflates the row, onBindViewHolder passes the position to bind, and bind
 * fills the inner list without taking any data from this adapter.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.zcyj.R
import kotlinx.android.synthetic.main.item_financial_water.view.*

class FinancialWaterAdapter : RecyclerView.Adapter<FinancialWaterAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int){
            itemView.apply {
                // A single-span vertical staggered grid lays the inner items out in one column.
                // This layout manager and a new ShopOrderListAdapter are created again on every
                // bind.
                rv_water.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rv_water.adapter = ShopOrderListAdapter()

            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_financial_water, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return 2
    }

}
