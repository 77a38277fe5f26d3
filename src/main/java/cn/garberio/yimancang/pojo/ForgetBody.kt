/*
 * Password reset request carrying the phone, a code and the new password.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ForgetBody(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "password") val password: String? = null
)
