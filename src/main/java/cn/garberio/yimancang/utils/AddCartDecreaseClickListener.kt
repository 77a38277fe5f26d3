/*
 * Lowers the cart quantity by one on click and refreshes the price and point labels. The count is
 * read back from the quantity view rather than taken from the ref, so typed edits are picked up.
 * Until a SKU is chosen, a click only shows a toast.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

internal class AddCartDecreaseClickListener(private val amount: Ref.IntRef,
                                            private val tv_quantity: TextView,
                                            private val skuId: Ref.IntRef,
                                            private val tv_chose_sku_goods_price: TextView,
                                            private val price: Ref.DoubleRef,
                                            private val tv_chose_sku_goods_point: TextView,
                                            private val point: Ref.DoubleRef) : View.OnClickListener {

    override fun onClick(v: View?) {
        amount.element = Integer.parseInt(tv_quantity.text.toString())
        if (skuId.element != -1) {
            // One is the floor: at 1, the click only shows a toast and leaves the amount and
            // labels unchanged.
            if (amount.element <= 1) {
                ToastUtil.showShort("商品数量不能小于1！")
                return
            }
            amount.element--
            tv_quantity.text = amount.element.toString()
            //改变价格
            tv_chose_sku_goods_price.text = "￥" + BigDecimal(amount.element).multiply(BigDecimal(price.element)).setScale(2, 6)
            // The price label becomes amount times unit price at two decimals, so going from 3 to
            // 2 at 19.9 shows ￥39.80.
            tv_chose_sku_goods_point.text = "+" + BigDecimal(point.element).setScale(2, 6) + "e米"
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
