package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Order of a group buy (join, open, or open a hundred-people group).
 */
data class JoinGroupBody(
    @Json(name = "addressId") val addressId: Int? = null,
    @Json(name = "payType") val payType: Int? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "discountId") val discountId: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "logisticsType") val logisticsType: Int? = null,
    @Json(name = "groupUserJoinId") val groupUserJoinId: Int? = null
)
