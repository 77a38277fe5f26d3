package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 注册
 */
data class RegisterBody(
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "smsCode")
    val smsCode: String? = null,
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "inviteCode")
    val inviteCode: String? = null
)
