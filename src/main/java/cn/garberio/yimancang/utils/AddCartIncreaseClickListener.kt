/*
 * Raises the cart quantity by one on click, unless the chosen SKU's stock or the purchase limit
 * would be exceeded, and then refreshes the price and point labels. It shares the amount, SKU id,
 * price and point refs with the other add-to-cart listeners. It reads the count back from the
 * quantity view before checking.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

internal class AddCartIncreaseClickListener(private val amount: Ref.IntRef,
                                            private val tv_quantity: TextView,
                                            private val skuId: Ref.IntRef,
                                            private val tv_chose_sku_goods_inventory: TextView,
                                            private val buyLimitNum: Int?,
                                            private val tv_chose_sku_goods_price: TextView,
                                            private val price: Ref.DoubleRef,
                                            private val tv_chose_sku_goods_point: TextView,
                                            private val point: Ref.DoubleRef) : View.OnClickListener {

    override fun onClick(v: View?) {
        amount.element = Integer.parseInt(tv_quantity.text.toString())
        if (skuId.element != -1) {
            // Stock is parsed from the inventory label as the text between the first "存" and the
            // first "件".
            val substring = tv_chose_sku_goods_inventory.text.toString()
                    .substring((tv_chose_sku_goods_inventory.text.toString().indexOf("存", 0) + 1),
                            tv_chose_sku_goods_inventory.text.toString().indexOf("件", 0))
            // The check uses >= because it runs before the increment: with stock 5 and amount 5,
            // the click is refused.
            if (amount.element >= Integer.parseInt(substring)) {
                ToastUtil.showShort("库存不足")
                return
            }

            /**检查是否有限购，不能超过限制的数**/
            if (buyLimitNum != null) {
                // The limit is checked only after stock passes. With limit 3 and amount 3, the
                // toast names the limit and the amount stays 3.
                if (amount.element >= buyLimitNum) {
                    ToastUtil.showShort("限购${buyLimitNum}件")
                    return
                }
            }
            amount.element++
            tv_quantity.text = amount.element.toString()
            //改变价格
            tv_chose_sku_goods_price.text = "￥" + BigDecimal(amount.element).multiply(BigDecimal(price.element)).setScale(2, 6)
            tv_chose_sku_goods_point.text = "+" + BigDecimal(point.element).setScale(2, 6) + "e米"
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
