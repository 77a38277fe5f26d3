package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The password change is confirmed by an SMS code sent to the phone.
 */
data class ChangePwdBody(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "oldPassword") val oldPassword: String? = null,
    @Json(name = "password") val password: String? = null
)
