/*
 * Pairs an exact BigDecimal point amount with an optional phone string.
 */
package cn.garberio.yimancang.pojo

import java.math.BigDecimal

data class TransferFrom(
    val point: BigDecimal? = null,
    val phone: String? = null
)
