package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 申请退款
 */
data class RefundBody(
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "refundedPrice")
    val refundedPrice: String? = null,
    @Json(name = "imgs")
    val imgs: List<String>? = null,
    @Json(name = "buyerMessage")
    val buyerMessage: String? = null,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "orderItemId")
    val orderItemId: String? = null,
    @Json(name = "payId")
    val payId: String? = null
)
