/*
 * Carries phone, code, password and confirmPassword as nullable strings under JSON keys of the
 * same names.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ForgetPwdBody(
	@Json(name = "phone")
	val phone: String? = null,
	@Json(name = "code")
	val code: String? = null,
	@Json(name = "password")
	val password: String? = null,
	@Json(name = "confirmPassword")
	val confirmPassword: String? = null
)
