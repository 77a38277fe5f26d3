package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Stock query of a shop by product number or name, limit rows from offset.
 */
data class StocksBody(
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null
)
