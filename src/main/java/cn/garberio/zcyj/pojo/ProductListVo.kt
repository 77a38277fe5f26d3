/*
 * Wraps one product list response: total, code and success flag around the parsed ProductListData
 * entries.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ProductListVo(

	@Json(name = "total")
	val total: Int? = null,

	@Json(name = "code")
	val code: Int? = null,

	@Json(name = "data")
	val data: List<ProductListData>? = null,

	@Json(name = "success")
	val success: Boolean? = null
)
