/*
 * Handles the plus button of a purchase quantity picker. It reads the current count from the
 * quantity text into the amount ref, then checks the SKU, the type, the stock parsed from the
 * inventory label and an optional purchase limit. When the increase is allowed, it adds one and
 * refreshes the quantity, total price and point labels. The Ref parameters are mutable holders, so
 * any other code holding the same refs sees the new amount.
 */
package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView

import cn.garberio.appcore.util.toast.ToastUtil

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

class BuyQuantityIncreaseClickListener(val amount: Ref.IntRef, val tv_quantity: TextView?, val skuId: Ref.IntRef, val type: Int?, val tv_chose_sku_goods_inventory: TextView?, val buyLimitNum: Int?, val tv_chose_sku_goods_price: TextView?, val price: Ref.DoubleRef?, val tv_chose_sku_goods_point: TextView?, val point: Ref.DoubleRef?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The text is taken as the current count because it may have been edited by hand; toInt
        // throws NumberFormatException if the text is not an integer.
        amount!!.element = tv_quantity!!.text.toString().toInt()
        // A skuId of -1 means no SKU is chosen yet, and the else branch only shows a prompt.
        if (skuId!!.element != -1) {
            // For type 5 the increase is refused outright, before stock or limit are read.
            if (type!=null && type ==5) {
                ToastUtil.showShort("最多只能购买一件")
                return
            }
            // the stock count sits between "存" and "件" in the inventory label
            val str2:String = tv_chose_sku_goods_inventory!!.text.toString().substring((tv_chose_sku_goods_inventory!!.text.toString().indexOf("存", 0) + 1), tv_chose_sku_goods_inventory!!.text.toString().indexOf("件", 0))
            if (buyLimitNum!=null) {
                // Stock is checked before the limit. With 3 in stock, an amount of 3 only shows a
                // toast and stays 3, while an amount of 2 becomes 3.
                if (amount!!.element >= Integer.parseInt(str2)) {
                    ToastUtil.showShort("库存不足")
                } else if (amount!!.element >= buyLimitNum!!) {
                    ToastUtil.showShort("最多只能购买" + buyLimitNum + "件")
                    return
                } else {
                    amount!!.element += 1
                    tv_quantity!!.text = amount!!.element.toString()
                    // The price is amount times unit price, rounded to two places half-even, so 3
                    // at 19.99 shows ￥59.97. The point label shows the per-unit point value and is
                    // not multiplied by the amount.
                    tv_chose_sku_goods_price!!.text ="￥"+(BigDecimal(amount!!.element.toLong()) * BigDecimal(price!!.element)).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    tv_chose_sku_goods_point!!.text = "+" + BigDecimal(point!!.element).setScale(2, BigDecimal.ROUND_HALF_EVEN)+"e米"
                }
            } else {
                if (amount!!.element >= Integer.parseInt(str2)) {
                    ToastUtil.showShort("库存不足")
                } else {
                    amount!!.element += 1
                    tv_quantity!!.text = amount!!.element.toString()
                    tv_chose_sku_goods_price!!.text ="￥"+(BigDecimal(amount!!.element.toLong()) * BigDecimal(price!!.element)).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    tv_chose_sku_goods_point!!.text = "+" + BigDecimal(point!!.element).setScale(2, BigDecimal.ROUND_HALF_EVEN)+"e米"
                }
            }
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
