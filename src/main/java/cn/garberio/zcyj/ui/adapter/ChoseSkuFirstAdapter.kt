/*
 * Renders one row per first-level SKU value. Each row has a checkbox, price and stock from the
 * first matching SKU, and, when there are two or more attributes, a nested list of second-level
 * values driven by ChoseSkuSecondAdapter. Selection lives in the shared SkuFirstValuesData
 * objects. Row clicks toggle firstValue.isSelect, and second-level clicks recompute it from the
 * second values. onBindViewHolder calls bind first, then syncs the checkbox and nested-list
 * visibility to the stored flag, so selection survives view recycling.
 */
package cn.garberio.zcyj.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.pojo.AttrsItem
import cn.garberio.zcyj.pojo.SkuFirstValuesData
import cn.garberio.zcyj.pojo.SkuItems

/**
 * values is mutated in place by the click handlers, so callers holding the same list see selection
 * changes without any callback.
 */
class ChoseSkuFirstAdapter(var attrs: List<AttrsItem>,
                           var skus: List<SkuItems>,
                           var values: MutableList<SkuFirstValuesData>) : RecyclerView.Adapter<ChoseSkuFirstAdapter.RecyclerViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getItemCount is already zero for an empty list, so this guard only matters if binding is
        // requested outside the normal count.
        if (values.size > 0) {
            holder.bind(position)
            // Runs after bind so the checkbox shows the stored flag rather than whatever state the
            // recycled view held; firstValue must be non-null.
            holder.itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked =
                    values[position].firstValue!!.isSelect
            if (holder.itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked) {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).visibility =
                        View.VISIBLE
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sku_first, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return values.size
    }

    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val data = values[position]
            // Stays -1 when no SKU matches; only an exact 0 blocks selection in the row click, so
            // unmatched rows remain clickable.
            var stockCount: Int = -1
            itemView.findViewById<TextView>(R.id.tv_skuFirstTitle).text =
                    data.firstValue!!.value
            // Cleared up front so a recycled row does not keep another value's stock text when no
            // SKU matches.
            itemView.findViewById<TextView>(R.id.tv_skuFirstStock).text = ""
            for (index in skus.indices) {
                // The first SKU whose first comma-separated attrNames part equals this first value
                // supplies the price and stock; the break means any later matches are ignored.
                if (skus[index].attrNames!!.split(",")[0] == data.firstValue!!.value!!) {
                    itemView.findViewById<TextView>(R.id.tv_skuPrice).text =
                            "￥" + skus[index].showPrice
                    itemView.findViewById<TextView>(R.id.tv_skuFirstStock).text =
                            String.format(
                                    itemView.context.getString(R.string.product_stock_value),
                                    skus[index].stock
                            )
                    stockCount = skus[index].stock!!
                    break
                }
            }
            // With a single attribute there is no second level, so the expand icon is hidden and
            // the stock text is shown instead.
            if (attrs.size > 1) {
                itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).layoutManager =
                        StaggeredGridLayoutManager(
                                1,
                                StaggeredGridLayoutManager.VERTICAL
                        )
                // A fresh adapter is built on every bind, given this row's second values and first
                // value so it works only with the choices under this first value.
                val adapter =
                        ChoseSkuSecondAdapter(
                                attrs,
                                skus,
                                data.secondValues!!,
                                data.firstValue!!.value!!
                        )
                itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).adapter = adapter
                // A position of -1 skips the toggle and only re-derives the first-level flag.
                // Example: second flags [false, true] reach index 1, which checks the box, sets
                // firstValue true and stops; all false leaves firstValue false.
                adapter.mOnItemClick = (object : ChoseSkuSecondAdapter.OnItemClick {
                    override fun onClick(position: Int) {
                        // Unchecked first so the loop below re-checks it only when at least one
                        // second value is selected.
                        itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked = false
                        if (position != -1) {
                            data.secondValues!![position].secondValue!!.isSelect =
                                    !data.secondValues!![position].secondValue!!.isSelect
                        }
                        for (index in data.secondValues!!.indices) {
                            if (data.secondValues!![index].secondValue!!.isSelect) {
                                itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked = true
                                data.firstValue!!.isSelect = true
                                break
                            } else {
                                data.firstValue!!.isSelect = false
                            }
                        }
                        // Redraws the nested list so the toggled second value shows its new state.
                        adapter.notifyDataSetChanged()
                    }
                })
            } else {
                itemView.findViewById<ImageView>(R.id.iv_firstMore).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_skuFirstStock).visibility = View.VISIBLE
            }
            // Toggles the checkbox, copies the result into firstValue.isSelect and shows the
            // nested list only while checked. A stock of zero shows a toast and changes nothing.
            itemView.findViewById<RelativeLayout>(R.id.rl_skuFirst).setOnClickListener {
                // 选中
                if (stockCount == 0) {
                    ToastUtil.showShort("库存为零！")
                    return@setOnClickListener
                }
                itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked =
                        !itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked
                data.firstValue!!.isSelect =
                        itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked
                if (itemView.findViewById<CheckBox>(R.id.cb_skuFirst).isChecked) {
                    itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).visibility =
                            View.VISIBLE
                } else {
                    itemView.findViewById<RecyclerView>(R.id.rv_skuSecond).visibility = View.GONE
                }
            }
        }
    }
}
