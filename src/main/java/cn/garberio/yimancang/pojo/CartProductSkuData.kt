package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One cart line.
 */
data class CartProductSkuData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "skuId") val skuId: Int? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "skuAttrsNames") val skuAttrsNames: String? = null,
    @Json(name = "quantity") val quantity: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "point") val point: Double? = null,
    @Json(name = "status") val status: Int? = null
)
