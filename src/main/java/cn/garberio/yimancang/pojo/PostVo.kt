/*
 * Holds a result with a code, success flag, message and data, where data is a plain string.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PostVo(

	@Json(name = "code")
	val code: Int? = null,

	@Json(name = "success")
	val success: Boolean? = null,

	@Json(name = "data")
	val data: String? = null,

	@Json(name = "message")
	val message: String? = null
)
