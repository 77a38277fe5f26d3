/*
 * Binds an ArrayList of VirtualProductData to single-layout product cards and opens
 * ProductDetailActivity when a card is tapped. Each card shows the cover, name, first price, a
 * struck-through original price, the sold count and a tag strip. On every call, bind reads
 * productList at the holder's position and rebuilds the nested tag RecyclerView with a one-row
 * StaggeredGridLayoutManager and a new TabAdapter. The tag list merges the product's tages with a
 * commission tag that appears only for couriers or for managerStatus 3 or 4 in the global GenApp
 * state. Unlike HomeGoodsAdapter, this adapter sends no page position to the detail screen.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.TagesItem
import cn.garberio.yimancang.pojo.VirtualProductData
import cn.garberio.yimancang.ui.activity.ProductDetailActivity
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

/**
 * bind reads productList directly and getItemCount reports its size, so any change to the list
 * must be followed by a notify call before rows are rebound.
 */
class HomeSortGoods2Adapter(

    var productList: ArrayList<VirtualProductData>
) : RecyclerView.Adapter<HomeSortGoods2Adapter.RecyclerViewHolder>() {


    /**
     * ViewHolder
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val productData = productList[position]
                Glide.with(itemView.context)
                    .load(productData.cover)
                    .into(itemView.findViewById<RoundedImageView>(R.id.iv_sort_content))

                //goods name
                itemView.findViewById<TextView>(R.id.tv_sort_goods_name).apply {
                    text = productData.name
                }
                //goods price
                itemView.findViewById<TextView>(R.id.tv_sort_goods_price).apply {
                    val priceStr = productData.priceStr
                    if (!priceStr.isNullOrEmpty()) {
                        // For "8.8-15" the text becomes "8.8", the part before the first dash. A
                        // null or empty priceStr leaves the previous text in place.
                        if (priceStr.contains("-")) {
                            text = priceStr.split("-")[0]
                        } else {
                            text = priceStr
                        }
                    }

                }

                itemView.findViewById<TextView>(R.id.tv_original_price).apply {
                    // This assignment replaces every existing paint flag with strike-through alone
                    // rather than adding it to them.
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    text = "¥${productData.showPrice}"
                }

                // goods payment num
                itemView.findViewById<TextView>(R.id.tv_sort_goods_count).apply {
                    text = String.format(context.getString(R.string.payment_num),productData.soldNumber)
                }

                //tabs
                Log.d("HomeSortGoodsAdapter","rv_tab layoutManager1")
                itemView.findViewById<RecyclerView>(R.id.rv_tab).apply {
                    // One span in HORIZONTAL orientation lays the tags out as a single scrolling
                    // row. A new manager is set on every bind, before the adapter is assigned
                    // below.
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                    Log.d("HomeSortGoodsAdapter","rv_tab layoutManager2")
                }
                // couriers and managers also get a share-commission tag
                val list = mutableListOf<TagesItem>()
                // tages is asserted non-null, so null tags throw a NullPointerException. Copying
                // into list keeps the commission tag out of the product's own data.
                list.addAll(productData.tages!!)
                if ((GenApp.isCourier == 1 || GenApp.managerStatus == 3 || GenApp.managerStatus == 4)
                    && productData.firstCommission != 0.0
                    && productData.firstCommission != null
                ) {
                    // The commission tag is appended last, after the product tags, so it appears
                    // at the end of the row. firstCommission must be non-null and not 0.0.
                    list.add(
                        TagesItem(
                            null,
                            "分享赚" + productData.firstCommission + "元"
                        )
                    )
                }
                // INVISIBLE rather than GONE keeps the strip's space in the layout, so the card
                // does not shift when a product has no tags.
                if (list.isNotEmpty()) {
                    itemView.findViewById<RecyclerView>(R.id.rv_tab).visibility =View.VISIBLE
                }else {
                    itemView.findViewById<RecyclerView>(R.id.rv_tab).visibility =View.INVISIBLE
                }

                itemView.findViewById<RecyclerView>(R.id.rv_tab).apply {
                    // The adapter is replaced even when list is empty, which clears tags left from
                    // the recycled holder's previous product.
                    adapter = TabAdapter(list)
                }
                setOnClickListener {
                    val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                    // The "aliasId" extra carries productData.alias, and no "position" extra is
                    // sent.
                    intent.putExtra("aliasId",productData.alias)
                    intent.putExtra("merchantId",productData.merchantId)
                    itemView.context.startActivity(intent)
                }

            }
        }
    }


    //Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {

            // Every row uses home_sort2_content, and viewType is ignored.
            val holder = RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.home_sort2_content,
                    parent,
                    false
                )
            )

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

}
