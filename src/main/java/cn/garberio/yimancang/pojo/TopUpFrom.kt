/*
 * Pairs an exact BigDecimal price with unannotated type and payType integers.
 */
package cn.garberio.yimancang.pojo

import java.math.BigDecimal

data class TopUpFrom(
    val price: BigDecimal? = null,
    val type: Int? = null,
    val payType: Int? = null
)
