/*
 * Request body for logging in with a phone number and password.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class LoginForm(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "password") val password: String? = null
)
