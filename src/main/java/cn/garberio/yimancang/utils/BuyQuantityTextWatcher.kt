/*
 * Keeps a typed purchase quantity valid. After every edit, it parses the text into the amount ref
 * and clamps it to the optional buy limit, or otherwise to the stock parsed from the inventory
 * label. It resets the amount to 1 when the text is not numeric or fails to parse. On every path
 * it then refreshes the price and point labels. Whenever it rewrites the text itself, it first
 * removes itself as a watcher and re-adds itself afterwards, so its own write does not re-enter
 * afterTextChanged.
 */
package cn.garberio.yimancang.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

class BuyQuantityTextWatcher(val amount: Ref.IntRef?, val buyLimitNum: Int?, val tv_quantity: TextView?, val tv_chose_sku_goods_price: TextView?, val price: Ref.DoubleRef?, val tv_chose_sku_goods_point: TextView?, val point: Ref.DoubleRef?, val tv_chose_sku_goods_inventory: TextView?):TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val str:String = p0.toString()
        try {
            if (CommonUtil.isNumeric(str)) {
                amount!!.element = Integer.parseInt(str)
                // When a limit is set and exceeded, the amount is clamped to the limit and stock
                // is not checked in this call; for example, with limit 5, typing 8 gives 5.
                if (buyLimitNum !=null && amount!!.element >buyLimitNum!!) {
                    amount!!.element = buyLimitNum
                    tv_quantity!!.removeTextChangedListener(this)
                    tv_quantity!!.text = amount!!.element.toString()
                    tv_quantity!!.addTextChangedListener(this)
                } else {
                    // Stock is only checked once the inventory label has text, and it lowers the
                    // amount only when the typed value is above the stock.
                    if (tv_chose_sku_goods_inventory!!.text.isNotEmpty()) {
                        // the stock count sits between "存" and "件" in the inventory label
                        val str2:String = tv_chose_sku_goods_inventory!!.text.toString().substring((tv_chose_sku_goods_inventory!!.text.toString().indexOf("存", 0) + 1), tv_chose_sku_goods_inventory!!.text.toString().indexOf("件", 0))
                        if (amount!!.element > Integer.parseInt(str2)) {
                            amount!!.element = Integer.parseInt(str2)
                            tv_quantity!!.removeTextChangedListener(this)
                            tv_quantity!!.text = amount!!.element.toString()
                            tv_quantity!!.addTextChangedListener(this)
                        }
                    }
                }
            } else {
                // Text that isNumeric rejects resets the quantity to 1.
                amount!!.element = 1
                tv_quantity!!.removeTextChangedListener(this)
                tv_quantity!!.text = amount!!.element.toString()
                tv_quantity!!.addTextChangedListener(this)
            }
        } catch (e:NumberFormatException) {
            // A parse failure falls back to 1 in the same way as non-numeric text.
            amount!!.element=1
            tv_quantity!!.removeTextChangedListener(this)
            tv_quantity!!.text = amount!!.element.toString()
            tv_quantity!!.addTextChangedListener(this)
        } finally {
            // This runs after every branch, so the price always matches the final amount; for
            // example, amount 2 at 10.5 shows ￥21.00.
            tv_chose_sku_goods_price!!.text ="￥"+(BigDecimal(amount!!.element.toLong()) * BigDecimal(price!!.element)).setScale(2, BigDecimal.ROUND_HALF_EVEN)
            tv_chose_sku_goods_point!!.text = "+" + BigDecimal(point!!.element).setScale(2, BigDecimal.ROUND_HALF_EVEN)+"e米"
        }
    }
}
