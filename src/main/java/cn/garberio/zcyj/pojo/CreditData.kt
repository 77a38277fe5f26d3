/*
 * Carries one user's credit points from JSON, split into returned and not-returned amounts.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * BigDecimal keeps point values exact, and absent keys leave null.
 */
data class CreditData(

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "userId")
    val userId: Int? = null,

    @Json(name = "creditPoint")
    val creditPoint: BigDecimal? = null,

    @Json(name = "returnedPoint")
    val returnedPoint: BigDecimal? = null,

    @Json(name = "notReturnedPoint")
    val notReturnedPoint: BigDecimal? = null

)
