/*
 * Flattens the order items of every order into one list and shows each with the confirm-order
 * product row, its quantity buttons hidden. The after-sales button opens ApplyRefundActivity or
 * ApplyReturnActivity depending on orderStatus. It passes payId, orderId and the item's
 * orderItemId.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrdersDetailOrders
import cn.garberio.yimancang.ui.activity.ApplyRefundActivity
import cn.garberio.yimancang.ui.activity.ApplyReturnActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * The products of the order on the detail screen, each with its after-sales entry: a refund while
 * the order waits for delivery (status 1), return or exchange once it was shipped (2, 10, 11).
 */
class OrderDetailAdapter(
    var orderStatus: Int,
    var orderList: List<OrdersDetailOrders>,
    var payId: String,
    var orderId: String
) : RecyclerView.Adapter<OrderDetailAdapter.RecyclerViewHolder>() {

    // Built anew on every call, so bind and getItemCount always see orderList as it is now. Orders
    // with 2 and 3 items give 5 rows, and position 3 is the second item of the second order.
    private fun items() = orderList.flatMap { it.orderItems ?: emptyList() }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val item = items()[position]
                Glide.with(context).load(item.productCover).into(iv_cover)
                tv_product_name.text = item.productName
                tv_sku.text = item.skuAttrsName
                tv_price.text = "￥" + item.payPrice
                tv_quantity.text = "x" + item.quantity
                // The shared layout's quantity controls are not used on this screen.
                tv_decrease.visibility = View.GONE
                tv_increase.visibility = View.GONE
                val target = when (orderStatus) {
                    1 -> ApplyRefundActivity::class.java
                    2, 10, 11 -> ApplyReturnActivity::class.java
                    else -> null
                }
                // Any other status hides the button, so its listener can only be tapped when
                // target is set.
                tv_btn_after_sale.visibility = if (target == null) View.GONE else View.VISIBLE
                tv_btn_after_sale.setOnClickListener {
                    context.startActivity(Intent(context, target)
                        .putExtra("payId", payId)
                        .putExtra("orderId", orderId)
                        .putExtra("orderItemId", item.orderItemId))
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

    // An order with a null item list adds no rows.
    override fun getItemCount() = items().size
}
