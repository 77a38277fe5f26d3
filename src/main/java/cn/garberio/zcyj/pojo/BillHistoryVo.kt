/*
 * Wraps a list of BillHistoryData with a total, code, success flag and message, mapped from JSON
 * by Moshi.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class BillHistoryVo(

	@Json(name = "total")
	val total: Int? = null,

	@Json(name = "code")
	val code: Int? = null,

	@Json(name = "data")
	val data: List<BillHistoryData>? = null,

	@Json(name = "success")
	val success: Boolean? = null,

	@Json(name = "message")
	val message: String? = null
)
