package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 抢拍立即购买
 */
data class SnapBuyBody(
    @Json(name = "flashSaleProductId")
    val flashSaleProductId: Int? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "addressId")
    val addressId: Int? = null,
    @Json(name = "payType")
    val payType: Int? = null,
    @Json(name = "buyerMessage")
    val buyerMessage: String? = null,
    @Json(name = "logisticsType")
    val logisticsType: Int? = null
)
