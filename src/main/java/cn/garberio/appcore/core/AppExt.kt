/*
 * Nullable-number helpers: a Double becomes a two-decimal string and a BigDecimal a half-up
 * two-place Double (2.345 to 2.35), with null read as zero.
 */
package cn.garberio.appcore.core

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 应用扩展
 */

fun Double?.toDouble2(): String {
    val decimalFormat = DecimalFormat("######0.00") //格式化小数
    return decimalFormat.format(this ?: 0.00) //返回的是String类型
}

fun BigDecimal?.toDouble(): Double {
    val bigDecimal = this?.setScale(2, BigDecimal.ROUND_HALF_UP)
            ?: BigDecimal.ZERO
    return bigDecimal.toDouble()
}
