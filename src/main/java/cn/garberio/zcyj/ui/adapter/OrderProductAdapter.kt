/*
 * Lists the products of one order in item_business_order_product rows, showing the cover, name,
 * attribute text, unit price and quantity of each entry in productList. The inner holder reads the
 * list by position at bind time and sets every view on each bind, so a recycled row carries
 * nothing over from its previous item.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.OrderListItems

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_business_order_product.view.*

class OrderProductAdapter (var productList: List<OrderListItems>) :
    RecyclerView.Adapter<OrderProductAdapter.RecyclerViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_business_order_product,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.run {
                val items = productList[position]
                Glide.with(context).load(items.productCover).into(iv_product_logo)
                tv_product_name.text = items.productName
                tv_product_value.text = items.skuAttrsName
                // Price gets a ￥ prefix and quantity a * prefix, so 3 units at 20 show as ￥20 and
                // *3.
                tv_product_price.text = "￥${items.perPayPrice}"
                tv_product_amount.text = "*${items.quantity}"

            }
        }
    }
}
