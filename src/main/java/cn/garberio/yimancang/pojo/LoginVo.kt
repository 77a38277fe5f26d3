/*
 * Envelope of the login response: status code, message, success flag and the LoginRD payload in
 * data.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class LoginVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: LoginRD? = null,
    @Json(name = "success") val success: Boolean? = null,
)
