/*
 * Fills the shop-product cells of a product detail screen from productList, each with cover, name
 * and price. A tap starts another ProductDetailActivity for the tapped product, identified by its
 * aliasId and merchantId. It also forwards the adapter's position unchanged as the "position"
 * extra.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity

import com.bumptech.glide.Glide

/**
 * The shop's other products on a detail screen; a tap opens that product, passing position on.
 */
class ProductDetailShopAdapter(var productList: List<ProductsData>, var position: Int) :
    RecyclerView.Adapter<ProductDetailShopAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(index: Int) {
            val data = productList[index]
            // Views are looked up by id on every bind rather than kept in the holder.
            Glide.with(itemView.context).load(data.cover).into(itemView.findViewById<ImageView>(R.id.iv_shop_product))
            itemView.findViewById<TextView>(R.id.tv_shop_product_name).text = data.name
            // A missing priceStr leaves just the ￥ sign instead of the text null.
            itemView.findViewById<TextView>(R.id.tv_shop_product_price).text = "￥${data.priceStr ?: ""}"
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                // Every cell sends the same value, the one given to the adapter, not the cell's
                // own index.
                intent.putExtra("position", this@ProductDetailShopAdapter.position)
                intent.putExtra("aliasId", data.aliasId)
                intent.putExtra("merchantId", data.merchantId)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_shop, parent, false))

    /**
     * The count follows productList at each call, so after productList is reassigned the adapter
     * must be notified.
     */
    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
