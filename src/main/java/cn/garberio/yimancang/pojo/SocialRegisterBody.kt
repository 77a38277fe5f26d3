package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 微信登录后绑定手机
 */
data class SocialRegisterBody(
    @Json(name = "smsCode")
    val smsCode: String? = null,
    @Json(name = "phone")
    val phone: Long? = null,
    @Json(name = "inviteCode")
    val inviteCode: String? = null,
    @Json(name = "socialId")
    val socialId: Int? = null,
    @Json(name = "type")
    val type: Int? = null
)
