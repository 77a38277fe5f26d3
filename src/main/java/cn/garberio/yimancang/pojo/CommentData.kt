/*
 * Moshi-mapped comment payload with image URLs, text, order and SKU identifiers, a score and an
 * anonymous flag; every property is nullable and defaults to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CommentData(
    @Json(name = "imgUrl")
    var imgUrl: List<String>? = null,

    @Json(name = "des")
    var des: String? = null,

    @Json(name = "orderId")
    var orderId: String? = null,

    @Json(name = "orderItemId")
    var orderItemId: String? = null,

    @Json(name = "anonymous")
    var anonymous: Boolean? = null,

    @Json(name = "skuScore")
    var skuScore: Int? = null,

    @Json(name = "skuId")
    var skuId: Int? = null,

    @Json(name = "productAliasId")
    var productAliasId: String? = null,
)
