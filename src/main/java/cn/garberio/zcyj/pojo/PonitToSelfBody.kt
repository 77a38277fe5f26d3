/*
 * Moshi JSON pair of a merchantId and a BigDecimal point amount.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

data class PonitToSelfBody(
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "point")
    val point: BigDecimal? = null
)
