package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One bargain the user started: its price so far and when it ends.
 */
data class BargainUserJoinData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "bargainId") val bargainId: Int? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "productImgUrl") val productImgUrl: String? = null,
    @Json(name = "bargainTitle") val bargainTitle: String? = null,
    @Json(name = "bargainPrice") val bargainPrice: Double? = null,
    @Json(name = "currentPrice") val currentPrice: Double? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "endTime") val endTime: Long? = null
)
