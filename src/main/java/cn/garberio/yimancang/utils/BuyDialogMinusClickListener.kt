/*
 * Lowers the quantity in a buy dialog by one and refreshes the price and point labels. It will not
 * go below 1 and will not act before a SKU is chosen.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView
import cn.garberio.appcore.util.toast.ToastUtil
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class BuyDialogMinusClickListener(
    private val amount: Ref.IntRef,
    private val tv_quantity: TextView,
    private val skuId: Ref.IntRef,
    private val tv_chose_sku_goods_price: TextView,
    private val price: Ref.DoubleRef,
    private val tv_chose_sku_goods_point: TextView,
    private val point: Ref.DoubleRef
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The amount is resynced from the quantity label before any check, so the label is the
        // source of truth. This write happens even when a toast is shown instead.
        amount.element = tv_quantity.text.toString().toInt()
        if (skuId.element != -1) {
            if (amount.element > 1) {
                amount.element = amount.element - 1
                tv_quantity.text = amount.element.toString()
                // The total is amount times unit price, rounded to 2 places half-even. For
                // example, amount 3 at 19.99 gives ￥59.97.
                tv_chose_sku_goods_price.text =
                    "￥" + BigDecimal(amount.element).multiply(BigDecimal(price.element)).setScale(
                        2,
                        BigDecimal.ROUND_HALF_EVEN
                    )
                // The point label shows the point value at 2 decimals. amount is not applied to it
                // here.
                tv_chose_sku_goods_point.text =
                    "+" + BigDecimal(point.element).setScale(2, BigDecimal.ROUND_HALF_EVEN) + "e米"
            } else {
                ToastUtil.showShort("商品数量不能小于1！")
            }
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
