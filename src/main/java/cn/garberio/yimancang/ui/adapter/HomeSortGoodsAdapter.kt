/*
 * Shows a list of products as cards in a RecyclerView, with each card inflated from one layout and
 * filled in by its view holder. `bind` reads the item from `productList` at the moment of binding.
 * It then loads the cover, name, price, original price and sold count. It also builds a tag list
 * for a nested horizontal RecyclerView and sets a click listener that opens the product detail
 * screen. Because `productList` is a public `var`, replacing or changing it only shows up when the
 * RecyclerView next binds or is notified.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.TagesItem
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.home_sort_content2.view.*

class HomeSortGoodsAdapter(var productList: ArrayList<VirtualProductData>) :
    RecyclerView.Adapter<HomeSortGoodsAdapter.RecyclerViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.home_sort_content2, parent, false)
        return RecyclerViewHolder(view)
    }


    override fun getItemCount(): Int {
        return productList.size
    }


    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The position must be a valid index into `productList`; the list is read on every
            // bind rather than cached in the holder.
            val data = productList[position]
            Glide.with(itemView.context).load(data.cover).into(itemView.iv_sort_content)
            itemView.tv_sort_goods_name.text = data.name
            // A null or empty `priceStr` leaves the price view untouched, so it keeps whatever
            // text it already had.
            data.priceStr?.let { priceStr ->
                if (priceStr.isNotEmpty()) {
                    if (priceStr.contains("-")) {
                        // A price range shows only its lower bound, e.g. "12.5-30" becomes "12.5";
                        // a string starting with "-" gives an empty text.
                        val split = priceStr.split("-").get(0)
                        itemView.tv_sort_goods_price.text = split
                    } else {
                        itemView.tv_sort_goods_price.text = priceStr
                    }
                }
            }
            // With `showPrice` of 100 this shows "+100e米".
            itemView.tv_original_price.text = "+${data.showPrice}e米"
            itemView.tv_sort_goods_count.text =
                String.format(itemView.context.getString(R.string.payment_num), data.soldNumber)

            //标签单独列
            Log.d("HomeSortGoodsAdapter", "rv_tab layoutManager1")
            // 设置layoutManager
            itemView.rv_tab.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            Log.d("HomeSortGoodsAdapter", "rv_tab layoutManager2")

            val list = ArrayList<TagesItem>()
            // The list is copied so extra tags can be added without changing `data.tages`; a null
            // `tages` throws here.
            list.addAll(data.tages!!)
            // The share-commission tag is added only when `isCourier` is 1 or `managerStatus` is 3
            // or 4, and only for a non-null, non-zero commission. For example, 2.5 appends
            // "分享赚2.5元" after the existing tags.
            if (GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4) {
                // 添加分享赚数
                if (data.firstCommission != 0.0 && data.firstCommission != null) {
                    val tagesItem = TagesItem(
                        null,
                        "分享赚${data.firstCommission}元",
                    )
                    list.add(tagesItem)
                }
            }
            // INVISIBLE keeps the tag row's space in the layout so cards stay the same height.
            if (list.isEmpty()) {
                itemView.rv_tab.visibility = View.INVISIBLE
            } else {
                itemView.rv_tab.visibility = View.VISIBLE
            }
            // A fresh `TabAdapter` is made each bind, so recycled holders never show tags from an
            // earlier item.
            itemView.rv_tab.adapter = TabAdapter(list)
            // 商品点击后,跳转到商品详情界面
            itemView.setOnClickListener {
                // The detail screen receives the product alias and merchant id as "aliasId" and
                // "merchantId" extras.
                Intent(itemView.context, ProductDetailActivity::class.java).apply {
                    putExtra("aliasId", data.alias)
                    putExtra("merchantId", data.merchantId)
                    itemView.context.startActivity(this)
                }
            }
        }
    }
}
