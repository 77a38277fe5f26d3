/*
 * Shows the merchants where a platform coupon can be used, as the nested horizontal list inside
 * each CenterPlatformCouponAdapter row. Each row loads the merchant logo with Glide into a rounded
 * image, using the app icon as the placeholder, and shows the merchant name.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CanUseMerchantItem

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class CenterPlatformCouponGoodsAdapter(var merchantList: List<CanUseMerchantItem>) :
    RecyclerView.Adapter<CenterPlatformCouponGoodsAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val convertView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coupon_goods_platform, parent, false)
        return RecyclerViewHolder(convertView)
    }


    /**
     * There is no empty-state row here, unlike the outer coupon adapter, so an empty merchant list
     * simply shows nothing.
     */
    override fun getItemCount(): Int {
        return merchantList.size
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            with(itemView) {
                val merchant = merchantList[position]

                // The app icon stands in until the logo finishes loading.
                Glide.with(context).load(merchant?.logoUrl)
                    .placeholder(R.mipmap.ic_app_icon)
                    .into(findViewById<RoundedImageView>(R.id.iv_shop))

                findViewById<TextView>(R.id.tv_shop_name).text = merchant.name

            }
        }
    }
}
