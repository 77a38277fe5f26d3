package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The package detail screen hands it over as JSON; skuItems are reused for the order.
 */
data class ComboPrepareOrderBody(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "packageId") val packageId: Int? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "logisticsType") val logisticsType: Int? = null,
    @Json(name = "skuItems") val skuItems: List<ComboPrepareSkuItems>? = null
)
