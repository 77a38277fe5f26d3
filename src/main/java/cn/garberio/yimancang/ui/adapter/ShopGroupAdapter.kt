/*
 * Lists group products from groupList, one card per item. Each card shows the first product image,
 * lower-bound prices (with the original price struck through) and the group title. A tap opens
 * GroupProductDetailActivity, passing a bundle built from the item's fields.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.GroupListData
import cn.garberio.yimancang.ui.activity.GroupProductDetailActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_shop_group.view.*

class ShopGroupAdapter(var groupList:List<GroupListData>) : RecyclerView.Adapter<ShopGroupAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getItemCount returns groupList.size, so bind is only reached when the list is non-empty;
        // this check is an extra guard.
        if(groupList.size>0){
            holder.run { bind(position) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder = RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_group,parent,false))

    override fun getItemCount(): Int {
        return groupList.size
    }

    inner class RecyclerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bind(position: Int) {
            itemView.run {
                val item = groupList[position]
                val goodsImgUrl = item.productImgUrl
                // A null or empty URL skips loading, which leaves iv_goods as it was.
                if (!goodsImgUrl.isNullOrEmpty()) {
                    // The URL may be a comma-separated list, and only the first entry is loaded:
                    // "a.jpg,b.jpg" loads "a.jpg".
                    if (goodsImgUrl.contains(",")) {
                        val imgArr = goodsImgUrl.split(",")
                        Glide.with(context).load(imgArr[0]).into(iv_goods)
                    } else {
                        Glide.with(context).load(goodsImgUrl).into(iv_goods)
                    }
                }
                // Prices may be ranges, and only the lower bound is shown: "12-30" gives "￥12". A
                // null priceStr or showPriceStr shows only "￥".
                tv_discount_price.text ="￥${item.priceStr?.split("-")?.get(0) ?: ""}"
                tv_goods_price.text ="￥${item.showPriceStr?.split("-")?.get(0) ?: ""}"
                // Assigning paintFlags replaces every existing flag with strike-through alone.
                tv_goods_price.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                tv_goods_name.text =item.groupTitle
                setOnClickListener{
                    val intent = Intent(context,GroupProductDetailActivity::class.java)
                    // A tap on an item with a null id does nothing; minPrice is put only when
                    // present. The status extra is always 0.
                    val groupProductId = item.id ?: return@setOnClickListener
                    val bundle = Bundle().apply {
                        putString("productAliasId", item.productAliasId)
                        putInt("groupProductId", groupProductId)
                        item.discountMinPrice?.let { putDouble("minPrice", it) }
                        putInt("status", 0)
                    }
                    // The bundle's values are added to the intent as its extras before the
                    // activity starts.
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

        }
    }
}
