/*
 * Binds a list of ProductsData to product cards in a RecyclerView and opens ProductDetailActivity
 * when a card is tapped. Each card shows the cover, name, a tag strip, the price, a second price
 * string and the payer count. onCreateViewHolder picks one of two layouts from the constructor's
 * type. Each RecyclerViewHolder.bind reads productList at its position, so the list must match
 * getItemCount whenever a bind runs. The tag strip is a nested horizontal RecyclerView that gets a
 * fresh TabAdapter on every bind, built from the product's tags plus an optional commission tag
 * that depends on the global GenApp role flags.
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
import cn.garberio.yimancang.pojo.ProductsData
import cn.garberio.yimancang.pojo.TagesItem
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import com.bumptech.glide.Glide

/**
 * pagePosition is passed to the detail screen unchanged as the "position" extra. productList is
 * read directly by bind, so any change to it must be followed by a RecyclerView notify call before
 * rows are rebound.
 */
class HomeGoodsAdapter(
    var pagePosition: Int,
    var productList: MutableList<ProductsData>,
    val type: Int = 0
) : RecyclerView.Adapter<HomeGoodsAdapter.RecyclerViewHolder>() {


    /**
     * ViewHolder
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                val productData = productList[position]
                Glide.with(itemView.context)
                    .load(productData.cover)
                    .into(itemView.findViewById<ImageView>(R.id.iv_sort_content))

                //goods name
                itemView.findViewById<TextView>(R.id.tv_sort_goods_name).apply {
                    text = productData.name
                }

                //tabs
                val list = mutableListOf<TagesItem>()
                // tags is asserted non-null, so a product with null tags throws here. Copying into
                // list keeps the commission tag out of productData.tags.
                list.addAll(productData.tags!!)
                // couriers and managers also get a share-commission tag
                if ((GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4)
                    && productData.firstCommission != 0.0
                    && productData.firstCommission != null
                ) {
                    // This tag is added only when the user is a courier or has managerStatus 3 or
                    // 4, and firstCommission is non-null and not 0.0. For example, a commission of
                    // 5.0 appends a tag whose text contains 5.0.
                    list.add(
                        TagesItem(null, "分享赚" + productData.firstCommission + "元"))
                }


                itemView.findViewById<RecyclerView>(R.id.rv_tab).apply {
                    // A new horizontal LinearLayoutManager and a new TabAdapter are set on every
                    // bind, replacing whatever the recycled holder kept from an earlier product.
                    layoutManager = LinearLayoutManager(
                        this@RecyclerViewHolder.itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = TabAdapter(list)
                }
                //goods price
                val priceStr = productData.priceStr
                if (!priceStr.isNullOrEmpty()) {
                    // For a range such as "12-30", only the part before the first dash is shown,
                    // giving "12". When priceStr is null or empty, the TextView is not updated at
                    // all.
                    if (priceStr.contains("-")) {
                        itemView.findViewById<TextView>(R.id.tv_sort_goods_price).apply {
                            text = priceStr!!.split("-")[0]
                        }

                    } else {
                        itemView.findViewById<TextView>(R.id.tv_sort_goods_price).apply {
                            text = priceStr
                        }
                    }
                }

                itemView.findViewById<TextView>(R.id.tv_original_price).apply {
                    text = productData.showPriceStr + "e米"
                }

                // goods payment num
                itemView.findViewById<TextView>(R.id.tv_sort_goods_count).apply {
                    // payment_num is used as a format string that takes one argument,
                    // payersNumber.
                    text = String.format(context.getString(R.string.payment_num),productData.payersNumber)
                }

                // The listener captures this bind's productData, so rebinding the holder replaces
                // it with the new product's aliasId and merchantId.
                setOnClickListener {
                    val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                    intent.putExtra("position",pagePosition)
                    intent.putExtra("aliasId",productData.aliasId)
                    intent.putExtra("merchantId",productData.merchantId)
                    itemView.context.startActivity(intent)
                }

            }
        }
    }


    //Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // type 1 selects home_sort_content2, and any other value, including the default 0, selects
        // home_sort_content. viewType is not consulted, so all rows in one adapter share a layout.
        val holder = if (type != 1) {
            RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.home_sort_content,
                    parent,
                    false
                )
            )
        } else {
            RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.home_sort_content2,
                    parent,
                    false
                )
            )
        }


        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (productList.size > 0)
            holder.bind(position)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

}
