/*
 * Reacts to a tap on a SKU row by showing that SKU's price plus discount and its attribute names.
 * It also stores the row index in pos, a Ref that a confirm step such as ChoseValueConfirmListener
 * can read.
 */
package cn.garberio.yimancang.utils

import android.widget.TextView
import cn.garberio.yimancang.pojo.PackageSkusItem
import cn.garberio.yimancang.ui.adapter.SkuAdapter
import kotlin.jvm.internal.Ref

class ChoseValueItemClickListener(
    private val tv_chose_sku_goods_price: TextView,
    private val skus: MutableList<PackageSkusItem>,
    private val tv_value: TextView,
    private val pos: Ref.IntRef
) : SkuAdapter.OnItemItemClickListener {
    override fun onClick(position: Int) {
        // The price shown is price plus discount; for example, 80.00 and 20.00 give ￥100.00. Both
        // values must be non-null.
        tv_chose_sku_goods_price.text = "￥" + skus[position].price!!.add(skus[position].discount!!)
        tv_value.text = skus[position].attrsNames
        pos.element = position
    }
}
