package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 微信登录：未绑定手机时 needRegister 为 true，并给出 userSocialId
 */
data class WxLoginVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: LoginRD? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
