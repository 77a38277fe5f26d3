package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

//是否关注接口
data class ConcernPostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "data")
    val data: List<Int>? = null,
    @Json(name = "message")
    val message: String? = null
)
