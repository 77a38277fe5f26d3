package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Moves quantity of one stock in (type 0) or out (type 1), signed with the shop's name.
 */
data class StocksInOutBody(
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "stocksId") val stocksId: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "type") val type: Int? = null
)
