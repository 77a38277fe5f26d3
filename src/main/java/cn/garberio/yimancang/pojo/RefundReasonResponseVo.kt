package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 原因列表（退款原因），发帖、点赞、举报、删帖也用它读 code 和 message
 */
data class RefundReasonResponseVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<String>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
