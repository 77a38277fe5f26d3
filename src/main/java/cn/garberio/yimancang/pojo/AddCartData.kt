/*
 * Holds one cart entry as Moshi maps it from JSON. Every field is nullable and defaults to null,
 * so a key missing from the reply leaves that field null instead of failing.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddCartData(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "aliasId") val aliasId: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "skuAttrsNames") val skuAttrsNames: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "skuId") val skuId: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "status") val status: Int? = null
) {
}
