/*
 * Shows every cart line of every shop as one flat list. lines() rebuilds that list on each bind
 * and count, so replacing shopList and notifying needs no other bookkeeping. Tick state lives only
 * in checkedIds, keyed by line id, and each tick change calls checkChanged. The quantity buttons
 * only call changeQuantity with the new count and leave shopList untouched, so the caller has to
 * supply updated data.
 */
package cn.garberio.yimancang.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.CartProductListData
import cn.garberio.yimancang.pojo.CartProductSkuData
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_cart.view.*

/**
 * The cart lines of every shop in one list; the shop name heads each shop's first line.
 * checkedIds holds the cart line ids that are ticked.
 */
class CartAdapter(
    var shopList: List<CartProductListData>,
    val changeQuantity: (id: Int, quantity: Int) -> Unit,
    val checkChanged: () -> Unit
) : RecyclerView.Adapter<CartAdapter.RecyclerViewHolder>() {

    // Keyed by id, not position, so ticks survive a refreshed or reordered shopList as long as the
    // ids stay the same.
    val checkedIds = mutableSetOf<Int?>()

    // Two shops holding 2 and 1 lines give three rows, in order: (A, a1), (A, a2), (B, b1).
    private fun lines(): List<Pair<CartProductListData, CartProductSkuData>> =
        shopList.flatMap { shop -> shop.productSkuList.map { shop to it } }

    fun checkAll(checked: Boolean) {
        checkedIds.clear()
        if (checked) {
            // Ticks every line present now; lines added later start unticked.
            lines().forEach { checkedIds.add(it.second.id) }
        }
        notifyDataSetChanged()
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                val (shop, sku) = lines()[position]
                tv_shop_name.text = shop.merchantName
                // Compared by identity, so only the shop's first line object shows the name. A
                // shop with no lines adds no rows and is never bound.
                tv_shop_name.visibility = if (shop.productSkuList.first() === sku) View.VISIBLE else View.GONE
                Glide.with(context).load(sku.productCover).into(iv_cover)
                tv_product_name.text = sku.productName
                tv_sku.text = sku.skuAttrsNames
                tv_price.text = "￥" + sku.price
                tv_quantity.text = sku.quantity.toString()

                // The old listener is removed before isChecked is restored. Otherwise restoring a
                // recycled row's state would fire the listener of the line it showed before.
                cb_check.setOnCheckedChangeListener(null)
                cb_check.isChecked = checkedIds.contains(sku.id)
                cb_check.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checkedIds.add(sku.id) else checkedIds.remove(sku.id)
                    checkChanged()
                }
                tv_decrease.setOnClickListener {
                    // This button never takes a count below 1.
                    if (sku.quantity > 1) changeQuantity(sku.id!!, sku.quantity - 1)
                }
                tv_increase.setOnClickListener {
                    changeQuantity(sku.id!!, sku.quantity + 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = lines().size
}
