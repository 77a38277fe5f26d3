/*
 * Fills the product rows of an order detail, each with cover image, name, attribute text, unit
 * price, quantity and a coupon block that appears only when the item carries a platform or
 * merchant discount. RecyclerView creates rows from item_business_order_detail_product, and the
 * inner holder reads orderItems by position. On every bind the coupon views are hidden first and
 * then shown selectively.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.OrderDetailOrderItems

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_business_order_detail_product.view.*

class OrderDetailProductAdapter(var orderItems: List<OrderDetailOrderItems>) :
    RecyclerView.Adapter<OrderDetailProductAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (orderItems.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_business_order_detail_product,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return orderItems.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                val items = orderItems[position]
                Glide.with(context).load(items.productCover).into(iv_product_logo)
                tv_product_name.text = items.productName
                tv_product_value.text = items.skuAttrsName
                // Price and quantity are shown with prefixes, so a perPayPrice of 12 and a
                // quantity of 2 give ￥12 and *2.
                tv_product_price.text = "￥${items.perPayPrice}"
                tv_product_amount.text = "*${items.quantity}"

                // couponDto and both discount prices must be non-null, otherwise the !! operators
                // throw during binding.
                items.couponDto!!.let {
                    // All three coupon views start hidden because a recycled row keeps whatever
                    // visibility the previous item left behind.
                    ll_coupon.visibility = View.GONE
                    rl_platCoupon.visibility = View.GONE
                    rl_shopCoupon.visibility = View.GONE
                    // Example: a platform discount of 5 and a merchant discount of 0 show
                    // ll_coupon and rl_platCoupon with -￥5, while rl_shopCoupon stays hidden; if
                    // both are 0 the whole block stays hidden.
                    if (it.platformDiscountPrice!! > 0 || it.merchantDiscountPrice!! > 0) {
                        //优惠券
                        ll_coupon.visibility = View.VISIBLE
                        it.let {c ->
                            //平台优惠
                            if (c.platformDiscountPrice!! > 0){
                                rl_platCoupon.visibility = View.VISIBLE
                                tv_platCoupon.text = "-￥${c.platformDiscountPrice}"
                            }
                            //商家优惠
                            if (c.merchantDiscountPrice!! > 0){
                                rl_shopCoupon.visibility = View.VISIBLE
                                tv_shopCoupon.text = "-￥${c.merchantDiscountPrice}"
                            }
                        }
                    }
                }
            }
        }
    }
}
