/*
 * On a stream error, restarts the countdown by calling ShowDialogIntegration.interval again with
 * the same end time and text view.
 */
package cn.garberio.yimancang.utils

import android.widget.TextView

import io.reactivex.functions.Consumer

internal class IntervalErrorConsumer<T>(private val offerEndTime: Long, private val textView: TextView) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        ShowDialogIntegration.interval(offerEndTime, textView)
    }
}
