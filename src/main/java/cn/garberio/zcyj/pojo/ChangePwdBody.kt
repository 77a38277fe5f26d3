package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * 商家修改密码
 */
data class ChangePwdBody(
        @Json(name="merchantAdminId") val merchantAdminId: Int? = null,
        @Json(name="password") val password: String? = null,
        @Json(name="oldPassword") val oldPassword: String? = null,
        @Json(name="confirmPassword") val confirmPassword: String? = null,
)
