/*
 * Shows the products a shop coupon applies to, as the nested horizontal list inside each
 * CenterShopCouponAdapter row. Each row loads the product cover with Glide into a rounded image
 * and shows the price text with a yuan sign in front.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ProductsData

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class CenterShopCouponGoodsAdapter(var productList: List<ProductsData>) :
    RecyclerView.Adapter<CenterShopCouponGoodsAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (productList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val convertView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coupon_goods_shop, parent, false)
        return RecyclerViewHolder(convertView)
    }


    /**
     * An empty product list gives no rows, because this adapter has no placeholder row.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {
                val product = productList[position]
                // No placeholder is set, unlike the merchant list, so the image stays blank until
                // the cover loads.
                Glide.with(context).load(product.cover)
                    .into(findViewById<RoundedImageView>(R.id.iv_coupon_goods))
                // showPriceStr is shown as given, with no number formatting, after the full-width
                // yuan sign.
                findViewById<TextView>(R.id.tv_coupon_goods).text = "￥"+product.showPriceStr
            }
        }
    }
}
