package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 订单列表
 */
data class OrderListVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<OrderListData>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
