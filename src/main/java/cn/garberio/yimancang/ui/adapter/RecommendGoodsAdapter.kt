/*
 * Binds recommended products into the home sort-content cell. Each cell shows the cover, name,
 * price, a second price with the e米 suffix, and a payer count from the payment_num format. A tap
 * opens ProductDetailActivity for that product with pagePosition as "position" plus the product's
 * aliasId and merchantId. getItemCount reads productList's current size, so the mutable list can
 * be changed in place and the adapter notified.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.home_sort_content.view.*

/**
 * Recommended goods (mine page, payment success); a tap opens the product detail with
 * pagePosition as "position".
 */
class RecommendGoodsAdapter(
    var pagePosition: Int,
    var productList: MutableList<ProductsData>
) : RecyclerView.Adapter<RecommendGoodsAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val productData = productList[position]
                Glide.with(context).load(productData.cover).into(iv_sort_content)
                tv_sort_goods_name.text = productData.name
                // priceStr is set as it is, with no currency sign or suffix, unlike showPriceStr
                // just below.
                tv_sort_goods_price.text = productData.priceStr
                tv_original_price.text = productData.showPriceStr + "e米"
                // payersNumber fills the single placeholder of payment_num.
                tv_sort_goods_count.text = String.format(context.getString(R.string.payment_num), productData.payersNumber)

                setOnClickListener {
                    val intent = Intent(context, ProductDetailActivity::class.java)
                    // pagePosition is the same for every cell, not the row index.
                    intent.putExtra("position", pagePosition)
                    intent.putExtra("aliasId", productData.aliasId)
                    intent.putExtra("merchantId", productData.merchantId)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.home_sort_content, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = productList.size
}
