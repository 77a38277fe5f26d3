package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 订单消息的内容（type 3）
 */
data class OrderMsgBody(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "orderId")
    var orderId: String? = null,
    @Json(name = "orderImg")
    var orderImg: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "orderSku")
    var orderSku: String? = null,
    @Json(name = "price")
    var price: String? = null
)
