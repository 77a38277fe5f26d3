/*
 * Describes one order item awaiting review, with product, SKU and order IDs mapped by Moshi;
 * imageList is mutable, unannotated and has no default, so every construction must supply it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ReviewOrderData(
    @Json(name = "skuAttrsName")
    val skuAttrsName: String? = null,
    @Json(name = "productCover")
    val productCover: String? = null,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "orderItemId")
    val orderItemId: String? = null,
    @Json(name = "productName")
    val productName: String? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    var imageList: List<String>?
)
