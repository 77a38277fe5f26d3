package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Order of a package, in the order ConfirmOrderActivity passes it.
 */
data class ComboOrderBody(
    @Json(name = "packageId") val packageId: Int? = null,
    @Json(name = "skuItems") val skuItems: List<ComboPrepareSkuItems>? = null,
    @Json(name = "addressId") val addressId: Int? = null,
    @Json(name = "payType") val payType: Int? = null,
    @Json(name = "logisticsType") val logisticsType: Int? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null
)
