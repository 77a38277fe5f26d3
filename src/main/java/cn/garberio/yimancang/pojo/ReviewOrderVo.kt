package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 待评价订单的商品
 */
data class ReviewOrderVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ReviewOrderData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
