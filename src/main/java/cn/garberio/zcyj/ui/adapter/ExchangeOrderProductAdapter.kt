/*
 * Shows exactly one product row for a single exchange order item, so getItemCount is 1 and
 * position is ignored. The cover image is loaded with Glide into a RoundedImageView, and the row
 * also shows the name, the SKU attribute text, the pay price after a yuan sign and the quantity
 * after an asterisk.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.ExchangeListOrderItem

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class ExchangeOrderProductAdapter(
    var productList: ExchangeListOrderItem
): RecyclerView.Adapter<ExchangeOrderProductAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_business_order_product, parent, false))
    }

    override fun getItemCount(): Int = 1

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) = with(itemView) {
            // Glide binds the request to the item view's context. Loading into the same image view
            // replaces any earlier request for it when a holder is reused.
            Glide.with(context)
                .load(productList.productCover)
                .into(findViewById<RoundedImageView>(R.id.iv_product_logo))
            findViewById<TextView>(R.id.tv_product_name).text = productList.productName
            findViewById<TextView>(R.id.tv_product_value).text = productList.skuAttrsName
            // Plain string concatenation. For example, a payPrice of 12.5 shows "￥12.5" and a
            // quantity of 2 shows "*2".
            findViewById<TextView>(R.id.tv_product_price).text = "￥" + productList.payPrice
            findViewById<TextView>(R.id.tv_product_amount).text = "*" + productList.quantity
        }
    }

}
