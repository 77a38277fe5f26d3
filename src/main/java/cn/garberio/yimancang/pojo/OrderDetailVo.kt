package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 订单详情
 */
data class OrderDetailVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: OrderDetailData? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
