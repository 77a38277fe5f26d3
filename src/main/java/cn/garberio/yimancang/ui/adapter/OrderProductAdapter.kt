/*
 * Binds the product lines of one order into rows that reuse the confirm-order product layout in
 * read-only form. The adapter holds the whole order list plus the index of the order it shows.
 * Every row, whatever product it holds, therefore leads to the same order's detail screen. status
 * and logisticCode go to that screen unchanged as extras.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderItemsItem
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.activity.OrderDetailActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * The products of one order in an order list; a tap opens the order's detail (orderList[position]).
 */
class OrderProductAdapter(
    var status: Int,
    var orderItems: List<OrderItemsItem>,
    var orderList: List<OrderListData>,
    var position: Int,
    var shareCodeData: ShareCodeData? = null,
    var logisticCode: String? = null
) : RecyclerView.Adapter<OrderProductAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(index: Int) {
            itemView.apply {
                val item = orderItems[index]
                Glide.with(context).load(item.productCover).into(iv_cover)
                tv_product_name.text = item.productName
                tv_sku.text = item.skuAttrsName
                // Price and count show as ￥ plus payPrice and x plus quantity. For example, a pay
                // price of 9.9 and a quantity of 2 give ￥9.9 and x2.
                tv_price.text = "￥" + item.payPrice
                tv_quantity.text = "x" + item.quantity
                // The shared layout's quantity stepper is hidden, so the count is plain text and
                // cannot be edited here.
                tv_decrease.visibility = View.GONE
                tv_increase.visibility = View.GONE
                setOnClickListener {
                    // The outer class's position is named explicitly because bind's own parameter
                    // is index. orderList is read when the tap happens, not at bind time.
                    val order = orderList[this@OrderProductAdapter.position]
                    context.startActivity(Intent(context, OrderDetailActivity::class.java)
                        .putExtra("orderId", order.orderId)
                        .putExtra("payId", order.payId)
                        .putExtra("orderStatus", status)
                        .putExtra("logistics_code", logisticCode))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_confirm_order_product, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    // One row per product of this order; the length of orderList plays no part in the count.
    override fun getItemCount() = orderItems.size
}
