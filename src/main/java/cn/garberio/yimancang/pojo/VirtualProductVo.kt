/*
 * Wraps a product list response; every field, including the data list, defaults to null when its
 * key is absent.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class VirtualProductVo(
	@Json(name = "total")
	val total: Int? = null,
	@Json(name = "code")
	val code: Int? = null,
	@Json(name = "data")
	val data: List<VirtualProductData>? = null,
	@Json(name = "message")
	val message: String? = null,
	@Json(name = "success")
	val success: Boolean? = null
)
