/*
 * Shows a shop's middle banner images from bannerList, whose entries may be null. A tap hands the
 * banner's url to RouterUtil.ofBannerPathRouter, which decides where to go.
 */
package cn.garberio.yimancang.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.ShopMiddleBannersData
import cn.garberio.yimancang.utils.RouterUtil

import com.bumptech.glide.Glide

/**
 * The middle pictures of a shop's home page; a tap follows the picture's link.
 */
class ShopMiddleBannersAdapter(var bannerList: List<ShopMiddleBannersData?>) :
    RecyclerView.Adapter<ShopMiddleBannersAdapter.RecyclerViewHolder>() {

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // A null entry returns before any image load or listener is set, yet it still counts
            // as a row in getItemCount.
            val data = bannerList[position] ?: return
            Glide.with(itemView.context).load(data.imgUrl).into(itemView.findViewById<ImageView>(R.id.iv_middle_banner))
            itemView.setOnClickListener {
                // The item view's context must be an Activity, or this cast throws
                // ClassCastException. The third argument is passed as null.
                RouterUtil.ofBannerPathRouter(itemView.context as Activity, data.url, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_middle_banner, parent, false))

    override fun getItemCount(): Int = bannerList.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }
}
