package cn.garberio.yimancang.wxapi

import com.squareup.moshi.Json

/**
 * The WeChat user's profile, posted on the app bus after a WeChat sign-in.
 */
data class UserInfo(
    @Json(name = "openid") val openid: String? = null,
    @Json(name = "unionid") val unionid: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "headimgurl") val headimgurl: String? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "city") val city: String? = null
)
