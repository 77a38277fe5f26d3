/*
 * One collected product: its product id as a Long together with its alias, the shop, the name,
 * cover and price, and createAt as a Long timestamp.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CollectionData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "productId") val productId: Long? = null,
    @Json(name = "aliasId") val aliasId: String? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "createAt") val createAt: Long? = null
)
