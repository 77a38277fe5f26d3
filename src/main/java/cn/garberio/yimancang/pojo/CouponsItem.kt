package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A coupon offered on a product; isGet turns true once the user has taken it.
 */
data class CouponsItem(
    @Json(name = "couponId") val couponId: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "reduceMoney") val reduceMoney: Double? = null,
    @Json(name = "fullMoney") val fullMoney: Double? = null,
    @Json(name = "effectiveStartTime") val effectiveStartTime: Long? = null,
    @Json(name = "effectiveEndTime") val effectiveEndTime: Long? = null,
    @Json(name = "endTime") val endTime: Long? = null,
    @Json(name = "isGet") var isGet: Boolean? = null,
    @Json(name = "status") val status: Int? = null
)
