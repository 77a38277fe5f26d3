package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 帖子列表
 */
data class RefundPostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<PostItemVo>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
