/*
 * Keeps a typed quantity within stock and purchase-limit bounds and refreshes the price and point
 * labels after each edit. The watcher writes the result into the shared amount ref, which the
 * other add-to-cart listeners read. The price and point refs are only read here and are set
 * elsewhere. Whenever it rewrites the quantity field, it detaches itself first and reattaches
 * afterwards.
 */
package cn.garberio.yimancang.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

class AddCartAmountWatcher(private val amount: Ref.IntRef,
                           private val tv_chose_sku_goods_inventory: TextView,
                           private val tv_quantity: TextView,
                           private val buyLimitNum: Int?,
                           private val tv_chose_sku_goods_price: TextView,
                           private val price: Ref.DoubleRef,
                           private val tv_chose_sku_goods_point: TextView,
                           private val point: Ref.DoubleRef) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        val strAmount = s.toString()
        try {
            if (CommonUtil.isNumeric(strAmount)) {
                //不能超过最大库存
                amount.element = Integer.parseInt(strAmount)
                if (tv_chose_sku_goods_inventory.text.isNotEmpty()) {
                    // The stock figure is the text between the first "存" and the first "件" of the
                    // inventory label, so "库存12件" yields "12". A non-numeric slice throws
                    // NumberFormatException and lands in the reset branch below.
                    val substring = tv_chose_sku_goods_inventory.text.toString()
                            .substring((tv_chose_sku_goods_inventory.text.toString().indexOf("存", 0) + 1),
                                    tv_chose_sku_goods_inventory.text.toString().indexOf("件", 0))
                    // This check compares the raw typed value; the limit check below compares the
                    // already clamped amount.
                    if (Integer.parseInt(strAmount) > Integer.parseInt(substring)) {
                        amount.element = Integer.parseInt(substring)
                        // Detaching before setting the text stops this assignment from re-entering
                        // afterTextChanged recursively.
                        tv_quantity.removeTextChangedListener(this)
                        tv_quantity.text = amount.element.toString()
                        tv_quantity.addTextChangedListener(this)
                    }
                    // This runs only when the inventory label is non-empty. With stock 12, limit 5
                    // and input 20, the amount becomes 12 and then 5.
                    if (buyLimitNum != null && amount.element > buyLimitNum) {
                        amount.element = buyLimitNum
                        tv_quantity.removeTextChangedListener(this)
                        tv_quantity.text = amount.element.toString()
                        tv_quantity.addTextChangedListener(this)
                    }
                }
            } else {
                // Input rejected by CommonUtil.isNumeric resets the quantity to 1.
                amount.element = 1
                tv_quantity.removeTextChangedListener(this)
                tv_quantity.text = amount.element.toString()
                tv_quantity.addTextChangedListener(this)
            }
        } catch (e: NumberFormatException) {
            // This is also reached when the number is too large for an Int, because parseInt then
            // throws.
            amount.element = 1
            tv_quantity.removeTextChangedListener(this)
            tv_quantity.text = amount.element.toString()
            tv_quantity.addTextChangedListener(this)
        }

        //改变价格
        tv_chose_sku_goods_price.text = "￥" + BigDecimal(amount.element).multiply(BigDecimal(price.element)).setScale(2, 6)
        // The price above is amount times unit price at two decimals, so 3 × 19.9 shows ￥59.70.
        // The point shown here is the per-SKU value and is not multiplied by the amount.
        tv_chose_sku_goods_point.text = "+" + BigDecimal(point.element).setScale(2, 6) + "e米"
    }
}
