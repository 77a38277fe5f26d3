package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Cart line sent by addCart, in the order ProductDetailPresenter passes it.
 */
data class AddCartBody(
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "aliasId") val aliasId: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "skuAttrsNames") val skuAttrsNames: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "skuId") val skuId: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "point") val point: String? = null
)
