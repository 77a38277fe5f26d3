/*
 * Every date text comes from one helper that builds a fresh SimpleDateFormat per call in the
 * device's default time zone, so no formatter instance is shared between threads. The countdown
 * texts all go through left(), which clamps a passed end time to zero and drops the leftover
 * milliseconds. They then split the seconds with integer division and remainders. The relative
 * text counts forward from now, and once thirty days have gone by it falls back to the plain date.
 */
package cn.garberio.yimancang.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns the backend's millisecond timestamps into the texts the screens show: dates in several
 * lengths, the time left until an end time, and how long ago something was posted.
 */
object DateFormatter {

    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** 2020-01-31 08:05:09 */
    fun getLongTime(time: Long): String = format("yyyy-MM-dd HH:mm:ss", time)

    /** 2020-01-31 08:05 */
    fun getLongTime2(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** 2020-01-31 */
    fun getShortTime2(time: Long): String = format("yyyy-MM-dd", time)

    /** 01-31 08:05 */
    fun getShortTime4(time: Long): String = format("MM-dd HH:mm", time)

    /** 2020年01月31日 08:05 */
    fun getShortTime5(time: Long): String = format("yyyy年MM月dd日 HH:mm", time)

    /** 2020.01.31 */
    fun getShortTimeShort(time: Long): String = format("yyyy.MM.dd", time)

    /** The end time itself as a date: 2020-01-31 08:05 */
    fun getStringByTime2(endTime: Long): String = format("yyyy-MM-dd HH:mm", endTime)

    /** Whole seconds left until endTime, never below zero. */
    private fun left(endTime: Long): Long = Math.max(endTime - System.currentTimeMillis(), 0L) / 1000

    /** Time left until endTime as hours:minutes:seconds, the hours running past 24: 53:07:09 */
    fun getStringByTime(endTime: Long): String {
        // Example: 190029 seconds left split into 52 hours, 47 minutes and 9 seconds, giving
        // 52:47:09; a passed end time gives 00:00:00.
        val s = left(endTime)
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** Time left until endTime, the hours running past 24: 53时07分09秒 */
    fun getHourStringByTime(endTime: Long): String {
        val s = left(endTime)
        return String.format(Locale.CHINA, "%d时%02d分%02d秒", s / 3600, s % 3600 / 60, s % 60)
    }

    /** Time left until endTime with whole days: 2天05时07分09秒 */
    fun getHourStringByTime3(endTime: Long): String {
        val s = left(endTime)
        // The same 190029 seconds give 2 days, and the remaining 17229 seconds make 4 hours, 47
        // minutes and 9 seconds: 2天04时47分09秒.
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60)
    }

    /** How long ago time was: 刚刚, 5分钟前, 3小时前, 2天前, then the date. */
    fun generateStringByTime(time: Long): String {
        // A time in the future gives a negative count, which falls into the first branch and reads
        // 刚刚; 7329 seconds ago reads 2小时前.
        val s = (System.currentTimeMillis() - time) / 1000
        return when {
            s < 60 -> "刚刚"
            s < 3600 -> "${s / 60}分钟前"
            s < 86400 -> "${s / 3600}小时前"
            s < 86400 * 30 -> "${s / 86400}天前"
            else -> getShortTime2(time)
        }
    }
}
