package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Order of a bargained product, in the order ConfirmOrderActivity passes it.
 */
data class BargainBuyBody(
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "payType") val payType: Int? = null,
    @Json(name = "addressId") val addressId: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "logisticsType") val logisticsType: Int? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null,
    @Json(name = "bargainUserJoinId") val bargainUserJoinId: Int? = null
)
