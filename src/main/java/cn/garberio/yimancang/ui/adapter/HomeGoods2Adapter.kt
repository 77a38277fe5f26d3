/*
 * Renders product cards from VirtualProductData: a Glide-loaded cover, the name, a horizontal
 * strip of tags, a price, a price suffixed with e米, and a sold count. Tags come from the product's
 * own list, plus a share-commission tag for couriers or managers whose GenApp status is 3 or 4.
 * Tapping a card opens ProductDetailActivity with the page position, alias and merchant id as
 * extras.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.TagesItem
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity

import com.bumptech.glide.Glide

/**
 * pagePosition is not used for layout; it goes unchanged into every detail intent as the
 * "position" extra.
 */
class HomeGoods2Adapter(
    var pagePosition: Int,
    var productList: List<VirtualProductData>,
    val type: Int = 0,
) :
    RecyclerView.Adapter<HomeGoods2Adapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (productList.size > 0) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.home_sort_content, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    inner class RecyclerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = productList[position]
            Glide.with(itemView.context).load(data.cover)
                .into(itemView.findViewById<ImageView>(R.id.iv_sort_content))
            itemView.findViewById<TextView>(R.id.tv_sort_goods_name).text = data.name
            // The tags are copied into a fresh list so that adding the commission tag never
            // changes data.tages itself; tages must be non-null here.
            val tages = mutableListOf<TagesItem>()
            tages.addAll(data.tages!!)
            // Couriers and managers with status 3 or 4 see the share commission tag
            if (GenApp.isCourier == 1||GenApp.managerStatus==3 || GenApp.managerStatus==4 ){
                // The commission tag is added only when firstCommission is non-null and nonzero;
                // for example, 5.0 yields a tag reading 分享赚5.0元.
                if (data.firstCommission!=0.0&&data.firstCommission!=null){
                    tages.add(TagesItem(name ="分享赚${data.firstCommission}元"))
                }

            }

            // Each bind creates a new LinearLayoutManager and TabAdapter for the nested list, so a
            // recycled card shows only the current product's tags.
            itemView.findViewById<RecyclerView>(R.id.rv_tab).apply {
                layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
                adapter = TabAdapter(tages)
            }

            if (data.priceStr != null && data.priceStr.isNotEmpty()) {
                // A ranged price such as "10.00-20.00" shows only the lower bound "10.00". A null
                // or empty priceStr leaves the view's earlier text in place.
                if (data.priceStr.contains("-")) {
                    itemView.findViewById<TextView>(R.id.tv_sort_goods_price).text =
                        data.priceStr.split("-")[0]
                } else {
                    itemView.findViewById<TextView>(R.id.tv_sort_goods_price).text =
                        data.priceStr
                }
            }
            itemView.findViewById<TextView>(R.id.tv_original_price).text =
                data.showPriceStr + "e米"
            // payment_num is a format string whose placeholder is filled with soldNumber.
            itemView.findViewById<TextView>(R.id.tv_sort_goods_count).text =
                itemView.context.getString(R.string.payment_num)
                    .format(data.soldNumber)
            itemView.apply {
                // The listener captures this bind's data, so rebinding a recycled view replaces it
                // with one for the current product.
                setOnClickListener {
                    val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                    intent.putExtra("position", pagePosition)
                    intent.putExtra("aliasId", data.alias)
                    intent.putExtra("merchantId", data.merchantId)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }
}
