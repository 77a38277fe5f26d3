package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 退出登录时注销推送
 */
data class PushDeleteBody(
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "token")
    val token: String? = null
)
