/*
 * Flattens the items of every order into one row list, rebuilt by items() on each bind and count.
 * An order whose orderItems is null adds no rows. Each row shows price and quantity read-only,
 * with the quantity buttons hidden. It offers one after-sale button whose target depends on which
 * id the item carries.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.OrderListData
import cn.garberio.yimancang.ui.activity.ExchangeDetailActivity
import cn.garberio.yimancang.ui.activity.ReturnDetailActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_confirm_order_product.view.*

/**
 * The products of my after-sales orders; a product with a refund opens its return detail, one with
 * an exchange its exchange detail (both by "refund_id", as RouterUtil opens them).
 */
class ExchangeOrderAdapter(var orderList: List<OrderListData>) :
    RecyclerView.Adapter<ExchangeOrderAdapter.RecyclerViewHolder>() {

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
                tv_decrease.visibility = View.GONE
                tv_increase.visibility = View.GONE
                // refundId wins when both are set. For example, refundId 7 with exchangeId 9 opens
                // the return detail with refund_id 7.
                val target = when {
                    item.refundId != null -> ReturnDetailActivity::class.java
                    item.exchangeId != null -> ExchangeDetailActivity::class.java
                    else -> null
                }
                tv_btn_after_sale.text = if (item.refundId != null) "退款详情" else "换货详情"
                // Hidden when neither id is present. The click below relies on that, because it
                // needs both a target and an id.
                tv_btn_after_sale.visibility = if (target == null) View.GONE else View.VISIBLE
                tv_btn_after_sale.setOnClickListener {
                    context.startActivity(Intent(context, target)
                        .putExtra("refund_id", (item.refundId ?: item.exchangeId)!!))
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

    override fun getItemCount() = items().size
}
