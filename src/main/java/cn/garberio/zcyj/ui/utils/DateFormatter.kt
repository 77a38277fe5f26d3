/*
 * Formats epoch milliseconds for display. Every getXxxTime passes its pattern to format, which
 * builds a new SimpleDateFormat with Locale.CHINA on each call, so no formatter is shared between
 * calls or threads.
 */
package cn.garberio.zcyj.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times of the merchant screens: each getXxxTime formats epoch milliseconds in the device's time
 * zone.
 */
object DateFormatter {

    /** 2020-05-01 13:45:30 */
    fun getLongTime(time: Long): String = format("yyyy-MM-dd HH:mm:ss", time)

    /** 2020-05-01 13:45 */
    fun getLongTime2(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** 2020/05/01 13:45:30 */
    fun getLongTime4(time: Long): String = format("yyyy/MM/dd HH:mm:ss", time)

    /** 2020-05-01 */
    fun getShortTime(time: Long): String = format("yyyy-MM-dd", time)

    /** 2020.05.01 */
    fun getShortTime2(time: Long): String = format("yyyy.MM.dd", time)

    /**
     * What is left until endTime, as 6天23时59分59秒; nothing left gives 0天00时00分00秒.
     */
    fun getStringByTime2(endTime: Long): String {
        // A past endTime is clamped to 0 before division. E.g. 90061000 ms left gives 90061 s:
        // 90061 / 86400 = 1 day, 90061 / 3600 % 24 = 1 hour, 1501 % 60 = 1 minute, 1 second, shown
        // as 1天01时01分01秒.
        val seconds = maxOf(0L, endTime - System.currentTimeMillis()) / 1000
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
    }

    /**
     * The start of the current month (day 1, 00:00:00.000) in epoch milliseconds.
     */
    fun getMonthTime(): Long = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Built fresh per call so its mutable parse state is never shared.
     */
    private fun format(pattern: String, time: Long): String =
            SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}
