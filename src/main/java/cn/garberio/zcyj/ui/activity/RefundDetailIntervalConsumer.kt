/*
 * On each emitted tick, shows the remaining time until offerEndTime as formatted by DateFormatter.
 * The text is left unchanged once that moment has passed.
 */
package cn.garberio.zcyj.ui.activity

import android.widget.TextView

import cn.garberio.zcyj.ui.utils.DateFormatter

import io.reactivex.functions.Consumer

/**
 * 退款详情页面更新倒计时
 */
internal class RefundDetailIntervalConsumer(private val offerEndTime: Long, private val view: TextView) : Consumer<Long> {
    override fun accept(l: Long?) {
        if (offerEndTime - System.currentTimeMillis() > 0) {
            //改变UI
            view.text = String.format("剩余时间%s", DateFormatter.getStringByTime2(offerEndTime))
        }
    }
}
