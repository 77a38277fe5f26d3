/*
 * Raises the shared quantity by one and refreshes the quantity and total-price text, but only
 * after a SKU is chosen (-1 means none) and never past limit when one is set.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView
import cn.garberio.appcore.util.toast.ToastUtil
import kotlin.jvm.internal.Ref

internal class IncreaseClickListener(
    private val skuId: Ref.IntRef,
    private val limit: Int?,
    private val amount: Ref.IntRef,
    private val tv_quantity: TextView,
    private val tv_price: TextView,
    private val price: Ref.DoubleRef,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (skuId.element != -1) {
            if (limit != null) {
                // Example: with limit 5 and amount 4, the amount becomes 5. The next click only
                // shows the toast.
                if (amount.element < limit) {
                    amount.element++
                    tv_quantity.text = amount.element.toString()
                    tv_price.text = ("￥" + amount.element * (price.element))
                } else {
                    ToastUtil.showShort("最多只能购买${limit}件")
                }
                // The return stops the unlimited increment below from also running.
                return
            }
            amount.element++
            tv_quantity.text = amount.element.toString()
            tv_price.text = ("￥" + amount.element * (price.element))
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
