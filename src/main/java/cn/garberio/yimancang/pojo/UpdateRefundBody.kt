/*
 * Refund id, reason, message and images, all nullable; refundedPrice is held as a String, not a
 * number.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class UpdateRefundBody(
    @Json(name = "refundId") val refundId: String? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "refundedPrice") val refundedPrice: String? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null,
    @Json(name = "imgs") val imgs: List<String>? = null
)
