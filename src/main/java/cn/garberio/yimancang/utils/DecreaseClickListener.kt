package cn.garberio.yimancang.utils

import android.view.View
import android.widget.TextView
import cn.garberio.appcore.util.toast.ToastUtil
import kotlin.jvm.internal.Ref

internal class DecreaseClickListener(
    private val skuId: Ref.IntRef,
    private val amount: Ref.IntRef,
    private val tv_quantity: TextView,
    private val tv_price: TextView,
    private val price: Ref.DoubleRef,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (skuId.element != -1) {
            if (amount.element > 1) {
                amount.element--
                tv_quantity.text = amount.element.toString()
                // Example: amount 3 becomes 2 at price 9.5, which shows "￥19.0".
                tv_price.text = ("￥" + amount.element * price.element)
            } else {
                ToastUtil.showShort("商品数量不能小于1！")
            }
        } else {
            ToastUtil.showShort("请先选择商品属性")
        }
    }
}
