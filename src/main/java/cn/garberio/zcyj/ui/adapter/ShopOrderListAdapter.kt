/*
 * Shows a fixed set of placeholder order rows built from item_shop_order_list, with no data behind
 * them.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R

/**
 * The orders under a turnover or wallet figure. Like FinancialWaterAdapter it holds no data yet:
 * there are always three rows showing item_shop_order_list as inflated.
 */
class ShopOrderListAdapter : RecyclerView.Adapter<ShopOrderListAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Binding sets nothing, so recycled rows keep whatever the layout declares.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_shop_order_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Fixed count independent of any data; changing the number of rows means changing this
        // value.
        return 3
    }
}
