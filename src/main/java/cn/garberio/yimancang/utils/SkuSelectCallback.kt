/*
 * Receives a SKU choice from FlexDataAdapter and stores its price, id, name, discount id and
 * selected id list in the shared Ref holders. It also resets the quantity to 1 and shows it in
 * tv_quantity.
 */
package cn.garberio.yimancang.utils

import android.widget.TextView
import cn.garberio.yimancang.ui.adapter.FlexDataAdapter
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class SkuSelectCallback(
    private val selectedPrice: Ref.DoubleRef,
    private val selectedSkuId: Ref.IntRef,
    private val selectedSkuName: Ref.ObjectRef<String>,
    private val amount: Ref.IntRef,
    private val selectedDiscountId: Ref.IntRef,
    private val selectedIdList: Ref.ObjectRef<ArrayList<Int>>,
    private val tv_quantity: TextView,
) : FlexDataAdapter.callBackMethod {
    override fun callBack(
        price: Double,
        skuId: Int,
        skuName: String,
        discountId: Int,
        selectIdList: ArrayList<Int>,
    ) {
        selectedPrice.element = price
        selectedSkuId.element = skuId
        selectedSkuName.element = skuName
        // Resetting to 1 keeps a quantity chosen for the previous SKU from carrying over to the
        // new one.
        amount.element = 1
        selectedDiscountId.element = discountId
        // The adapter's list is stored by reference, so later changes the adapter makes to it show
        // up here.
        selectedIdList.element = selectIdList
        tv_quantity.text = amount.element.toString()
    }
}
