package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 注册成功返回的用户信息，与登录相同
 */
data class RegisterVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: LoginRD? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
