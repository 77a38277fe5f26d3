package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 单个商家的预下单
 */
data class PrepareOrderBody(
    @Json(name = "skuItems")
    val skuItems: List<PrepareCartSkuItems>? = null,
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "logisticsType")
    val logisticsType: Int? = null
)
