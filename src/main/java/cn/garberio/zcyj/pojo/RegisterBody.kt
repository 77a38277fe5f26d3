package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Like ForgetPwdBody, password and confirmPassword both go to the server unchecked.
 */
data class RegisterBody(
	@Json(name = "phone")
	val phone: String? = null,
	@Json(name = "username")
	val username: String? = null,
	@Json(name = "code")
	val code: String? = null,
	@Json(name = "password")
	val password: String? = null,
	@Json(name = "confirmPassword")
	val confirmPassword: String? = null
)
