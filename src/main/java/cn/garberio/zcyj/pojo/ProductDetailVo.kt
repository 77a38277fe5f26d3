/*
 * Wraps a product detail response's code, success flag and message around its detail data.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Absent keys leave fields null.
 */
data class ProductDetailVo(
		@Json(name = "code")
		val code: Int? = null,

		@Json(name = "data")
		val data: ProductDetailData? = null,

		@Json(name = "success")
		val success: Boolean? = null,

		@Json(name = "message")
		val message: String? = null
)
