/*
 * Turns a list of attribute rows into a SKU picker whose value chips the user taps. setData stores
 * the lookup maps, resets every choice to 0 and shows the product-wide price, stock and cover. A
 * chip tap or setDefaultCheck then writes a value id into selectIds, redraws every row and runs
 * onChosen. onChosen acts only when no attribute is left at 0. It then updates the price, stock
 * and image views and tells the registered callback. setData must come before setDefaultCheck,
 * because that method indexes selectIds.
 */
package cn.garberio.yimancang.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.ofColor
import cn.garberio.yimancang.R
import cn.garberio.yimancang.pojo.AttrsItem

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

/**
 * The SKU chooser of the cart and buy dialogs: one row per attribute, its values as chips. Once
 * every attribute has a value, the sorted value ids are the key into the in-stock SKU maps; the
 * price, stock and image views are updated and callBackMethod gets the chosen SKU.
 */
class FlexDataAdapter(
    private val context: Context,
    private val priceView: TextView?,
    private val inventoryView: TextView?,
    private val imageView: ImageView?,
    private val showPrice: String?,
    private val cover: String?,
    private val stock: Int?
) : RecyclerView.Adapter<FlexDataAdapter.RecyclerViewHolder>() {

    /**
     * Receives the chosen SKU: its price (0.0 when priceMap lacks the key), its id, and the chosen
     * value names joined by spaces in attribute order. It also gets the discount id, 0 when
     * absent, and the sorted key list, which is a fresh list apart from selectIds.
     */
    interface callBackMethod {
        fun callBack(price: Double, skuId: Int, skuName: String, discountId: Int, selectIdList: ArrayList<Int>)
    }

    private var mCallBackMethod: callBackMethod? = null
    private var result: List<List<Int>> = listOf()
    private var attrs: List<AttrsItem> = listOf()
    /**
     * These maps are looked up with a sorted list of distinct value ids. ArrayList equality
     * depends on order, so their keys must be sorted the same way to match.
     */
    private var priceMap: Map<ArrayList<Int>, Double> = mapOf()
    private var imageMap: Map<ArrayList<Int>, String> = mapOf()
    private var quantityMap: Map<ArrayList<Int>, Int> = mapOf()
    private var skuIdMap: Map<ArrayList<Int>, Int> = mapOf()
    private var discountIdMap: Map<ArrayList<Int>, Int>? = null

    /**
     * Product of the value ids of each in-stock SKU.
     */
    private var resultData: List<Int> = listOf()

    /**
     * The chosen value id of each attribute, 0 while none is chosen.
     */
    private val selectIds = ArrayList<Int>()

    fun setCallBackMethod(callBackMethod: callBackMethod) {
        mCallBackMethod = callBackMethod
    }

    /**
     * An empty list turns the stock check in onChosen off. Otherwise a combination is reported
     * only when its product is in the list.
     */
    fun setResultData(resultData: List<Int>) {
        this.resultData = resultData
    }

    fun setData(
        result: List<List<Int>>,
        attrs: List<AttrsItem>,
        priceMap: Map<ArrayList<Int>, Double>,
        imageMap: Map<ArrayList<Int>, String>,
        quantityMap: Map<ArrayList<Int>, Int>,
        skuIdMap: Map<ArrayList<Int>, Int>,
        discountIdMap: Map<ArrayList<Int>, Int>?
    ) {
        this.result = result
        this.attrs = attrs
        this.priceMap = priceMap
        this.imageMap = imageMap
        this.quantityMap = quantityMap
        this.skuIdMap = skuIdMap
        this.discountIdMap = discountIdMap
        // One slot per attribute, all 0, so a new product starts with nothing chosen and onChosen
        // waits until every attribute is picked.
        selectIds.clear()
        for (i in attrs.indices) selectIds.add(0)
        priceView?.text = showPrice
        inventoryView?.text = "库存${stock ?: 0}件"
        if (imageView != null && !cover.isNullOrEmpty()) {
            Glide.with(context).load(cover).into(imageView)
        }
        notifyDataSetChanged()
    }

    /**
     * Chooses the value at that index of every attribute, and reports the SKU when it is in stock.
     */
    fun setDefaultCheck(position: Int) {
        // An attribute with fewer than position+1 values keeps its earlier choice, so onChosen
        // still returns at once if that choice is 0.
        for (i in attrs.indices) attrs[i].attrValues?.getOrNull(position)?.attrValueId?.let { selectIds[i] = it }
        notifyDataSetChanged()
        onChosen()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flex_attr, parent, false))

    override fun getItemCount(): Int = attrs.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val attr = attrs[position]
            itemView.findViewById<TextView>(R.id.tv_attr_name).text = attr.attrName
            val flexValues = itemView.findViewById<FlexboxLayout>(R.id.flex_attr_values)
            flexValues.removeAllViews()
            attr.attrValues?.forEach { value ->
                val chip = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_flex_value, flexValues, false) as TextView
                chip.text = value.attrValueName
                val selected = selectIds[position] == value.attrValueId
                chip.setTextColor(itemView.context.ofColor(if (selected) R.color.red_tab else R.color.black_333))
                chip.setOnClickListener {
                    // A value without an id puts the row back to 0, meaning nothing chosen.
                    // Redrawing every row moves the highlight to the new chip.
                    selectIds[position] = value.attrValueId ?: 0
                    notifyDataSetChanged()
                    onChosen()
                }
                flexValues.addView(chip)
            }
        }
    }

    /**
     * Reports the SKU once every attribute has a value and the combination is in stock.
     */
    private fun onChosen() {
        if (selectIds.contains(0)) return
        // distinct and sorted make the key independent of attribute order. Choices 5 and 3 give
        // [3, 5] and product 15; two attributes both at 4 give [4] and product 4.
        val key = ArrayList(selectIds.distinct().sorted())
        var product = 1
        key.forEach { product *= it }
        val skuId = skuIdMap[key]
        // No callback is made here, and the price and image views keep their last content.
        if (skuId == null || (resultData.isNotEmpty() && !resultData.contains(product))) {
            inventoryView?.text = "库存不足"
            return
        }
        val price = priceMap[key] ?: 0.0
        priceView?.text = price.toString()
        inventoryView?.text = "库存${quantityMap[key] ?: 0}件"
        val image = imageMap[key]
        if (imageView != null && !image.isNullOrEmpty()) {
            Glide.with(context).load(image).into(imageView)
        }
        val names = ArrayList<String>()
        // Names follow attribute order. An attribute whose chosen id is not among its values adds
        // no name.
        for (i in attrs.indices) {
            attrs[i].attrValues?.firstOrNull { it.attrValueId == selectIds[i] }?.attrValueName?.let { names.add(it) }
        }
        mCallBackMethod?.callBack(price, skuId, names.joinToString(" "), discountIdMap?.get(key) ?: 0, key)
    }
}
