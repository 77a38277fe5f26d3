/*
 * Response envelope wrapping UserData; every field may be null when its key is absent.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UserVo(

	@Json(name="code")
	val code: Int? = null,

	@Json(name="data")
	val data: UserData? = null,

	@Json(name="success")
	val success: Boolean? = null,

	@Json(name="message")
	val message: String? = null
)
