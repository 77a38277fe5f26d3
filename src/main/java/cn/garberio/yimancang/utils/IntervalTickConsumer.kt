/*
 * On each tick, ignores the tick value and shows the time remaining until offerEndTime, as
 * formatted by DateFormatter. Once that time has passed, it shows the expired label instead.
 */
package cn.garberio.yimancang.utils

import android.widget.TextView

import io.reactivex.functions.Consumer

internal class IntervalTickConsumer<T>(private val offerEndTime: Long, private val textView: TextView) : Consumer<Long> {


    @Throws(Exception::class)
    override fun accept(aLong: Long) {
        val endTime = DateFormatter.getHourStringByTime3(offerEndTime)
        // A difference of exactly zero still counts as not yet expired.
        if (offerEndTime - System.currentTimeMillis() >= 0) {
            textView.text = "剩余$endTime"
        } else {
            textView.text = "已过期"
        }
    }
}
