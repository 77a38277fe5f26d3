/*
 * Request body for phone login using a code, with an optional inviteCode.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class LoginPhoneBody(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "inviteCode") val inviteCode: String? = null
)
