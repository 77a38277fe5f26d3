/*
 * Keeps the typed quantity in tv_quan valid and mirrors it into amount. Text accepted by
 * CommonUtil.isNumeric is parsed, then capped at limit and at the stock count read from tv_sku.
 * Rejected or unparsable text resets both to 1. Each time the watcher rewrites tv_quan it detaches
 * itself first, so the rewrite does not re-enter afterTextChanged.
 */
package cn.garberio.yimancang.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlin.jvm.internal.Ref

class QuantityTextWatcher(
    private val amount: Ref.IntRef,
    private val limit: Int?,
    private val tv_quan: TextView,
    private val tv_sku: TextView,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val n = s.toString()
        try {
            if (CommonUtil.isNumeric(n)) { // 是正确的数字
                // toInt throws NumberFormatException for values outside Int range, such as
                // "99999999999". The catch below turns that into a reset to 1.
                amount.element = n.toInt()
                // 限定购买限制时，不能超过购买限制的数字
                if (limit != null) {
                    if (amount.element > limit) {
                        amount.element = limit
                        tv_quan.removeTextChangedListener(this) // 避免死回调，限定后，需要去掉监听
                        tv_quan.text = amount.element.toString()  // 强制限定
                        tv_quan.addTextChangedListener(this)    // 监听回来
                        // Returning here skips the stock check once the value is capped at limit.
                        return
                    }
                }
                // 不应该超过库存数字
                if (tv_sku.text.isNotEmpty()) {
                    // The stock number is the text between the first "存" and the first "件". For
                    // example, "库存12件" yields "12", so maxQuantity is 12. Both characters must be
                    // present in that order.
                    val intStr = tv_sku.text.toString().substring(tv_sku.text.toString().indexOf("存") + 1, tv_sku.text.toString().indexOf("件"))
                    val maxQuantity = intStr.toInt()
                    if (amount.element > maxQuantity) {
                        amount.element = maxQuantity
                        tv_quan.removeTextChangedListener(this) // 避免死回调，限定后，需要去掉监听
                        tv_quan.text = amount.element.toString()  // 强制限定
                        tv_quan.addTextChangedListener(this)    // 监听回来
                    }

                }
            } else { // 不是正确的数字
                // Text that isNumeric rejects resets the quantity to 1 rather than leaving it
                // unchanged.
                amount.element = 1
                tv_quan.removeTextChangedListener(this) // 避免死回调，限定后，需要去掉监听
                tv_quan.text = amount.element.toString()   // 强制限定
                tv_quan.addTextChangedListener(this)    // 监听回来
            }
        } catch (e: NumberFormatException) { // 解决异常
            // 例如：粘贴了无法解析的字符串
            // 一定要调用removeTextChangedListener
            amount.element = 1
            tv_quan.removeTextChangedListener(this) // 避免死回调，限定后，需要去掉监听
            tv_quan.text = amount.element.toString()   // 强制限定
            tv_quan.addTextChangedListener(this)    // 监听回来
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

}
