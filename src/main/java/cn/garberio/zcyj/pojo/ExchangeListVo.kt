/*
 * Wraps a listing response: code and success flags, a total count, and a nullable list of
 * ExchangeListData.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ExchangeListVo(
	@Json(name = "total")
	val total: Int? = null,
	@Json(name = "code")
	val code: Int? = null,
	@Json(name = "data")
	val `data`: List<ExchangeListData>? = null,
	@Json(name = "success")
	val success: Boolean? = null
)
