/*
 * Binds the second level of a SKU picker, one row per second attribute value, with the row's stock
 * looked up in skus by matching firstValue and that value. Each row's checked state comes from the
 * value's isSelect flag, and that state decides whether the row's nested list is shown. When attrs
 * has more than two entries, each row holds a ChoseSkuThirdAdapter. Clicks in that nested list
 * toggle third-value flags and then recompute the row's selection from them. Row clicks go out
 * through mOnItemClick, which must be assigned before any row is clicked.
 */
package cn.garberio.zcyj.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.pojo.SkuSecondValuesData
import kotlinx.android.synthetic.main.item_sku_second.view.*

class ChoseSkuSecondAdapter(var attrs: List<AttrsItem>, var skus: List<SkuItems>,
                            var values: List<SkuSecondValuesData>, var firstValue: String):
        RecyclerView.Adapter<ChoseSkuSecondAdapter.RecyclerViewHolder>() {

    lateinit var mOnItemClick: OnItemClick

    interface OnItemClick{
        fun onClick(position: Int)
    }

    // bind runs first, then the checkbox is restored from isSelect, so the nested third-level list
    // is visible only on selected rows.
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (values.size > 0) {
            holder.bind(position)
            holder.itemView.cb_skuSecond.isChecked = values[position].secondValue!!.isSelect
            if (holder.itemView.cb_skuSecond.isChecked) {
                holder.itemView.rv_skuThird.visibility = View.VISIBLE
            }else{
                holder.itemView.rv_skuThird.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutInflater.from(parent.context).
                inflate(R.layout.item_sku_second,parent,false))
    }

    override fun getItemCount(): Int {
        return values.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = values[position]
            // stays -1 when no SKU matches this first/second value pair
            var stockCount = -1
            itemView.tv_skuSecondTitle.text = data.secondValue!!.value
            itemView.tv_skuSecondStock.text = ""
            for(i in skus.indices){
                // attrNames is split on commas and its first two parts are compared, so
                // "Red,XL,Cotton" matches firstValue "Red" with second value "XL". The first
                // matching SKU wins.
                if (skus[i].attrNames!!.split(",")[0] == firstValue && skus[i].attrNames!!.split(",")[1] == data.secondValue!!.value!!){
                    itemView.tv_skuSecondStock.text = String.format(itemView.context.getString(R.string.product_stock_value),skus[i].stock)
                    stockCount = skus[i].stock!!
                    break
                }
            }
            // A third attribute level exists only when more than two attribute groups are present.
            if (attrs.size > 2){
                // The nested adapter is rebuilt on every bind and receives this row's value so it
                // can match SKUs on all three parts.
                val adapter = ChoseSkuThirdAdapter(attrs,skus,data.thirdValues!!,firstValue,data.secondValue!!.value!!)
                itemView.rv_skuThird.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
                itemView.rv_skuThird.adapter = adapter
                adapter.mOnItemClick = object :ChoseSkuThirdAdapter.OnItemClick{
                    override fun onClick(position: Int) {
                        itemView.cb_skuSecond.isChecked = false
                        // A position of -1 arrives for a zero-stock click and only re-evaluates
                        // the flags without toggling any.
                        if (position != -1) {
                            data.thirdValues!![position].thirdValue!!.isSelect = !data.thirdValues!![position].thirdValue!!.isSelect
                        }
                        // The row becomes selected if any third value is selected. For flags
                        // [false, true], the first pass sets it false and the second sets it true
                        // and stops. With empty thirdValues, nothing changes and the checkbox
                        // stays unchecked.
                        for(i in data.thirdValues!!.indices){
                            if (data.thirdValues!![i].thirdValue!!.isSelect){
                                itemView.cb_skuSecond.isChecked = true
                                data.secondValue!!.isSelect = true
                                break
                            }else{
                                data.secondValue!!.isSelect = false
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                }
            }else{
                // With only two levels, the expand icon is hidden and the stock text is shown
                // directly.
                itemView.iv_secondMore.visibility = View.GONE
                itemView.tv_skuSecondStock.visibility = View.VISIBLE
            }
            itemView.rl_skuSecond.setOnClickListener {
                // Only a matched SKU with zero stock is blocked. An unmatched row keeps -1 and
                // still reports its position.
                if (stockCount == 0){
                    ToastUtil.showShort("库存为零")
                    mOnItemClick.onClick(-1)
                }else {
                    mOnItemClick.onClick(position)
                }
            }
        }
    }
}
