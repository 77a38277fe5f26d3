/*
 * Wraps a list of BankData with a total, code, success flag and message, mapped from JSON by
 * Moshi.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class BankVo(

	@Json(name = "total")
	val total: Int? = null,

	@Json(name = "code")
	val code: Int? = null,

	@Json(name = "data")
	val data: List<BankData>? = null,

	@Json(name = "success")
	val success: Boolean? = null,

	@Json(name = "message")
	val message: String? = null
)
