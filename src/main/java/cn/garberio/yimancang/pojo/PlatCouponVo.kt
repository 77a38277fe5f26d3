/*
 * Wraps a JSON response whose data key holds a list of PlatCouponData, next to nullable code,
 * success and message fields.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PlatCouponVo constructor(
		@Json(name = "code")
		val code: Int? = null,
		@Json(name = "data")
		val data: List<PlatCouponData>? = null,
		@Json(name = "success")
		val success: Boolean? = null,
		@Json(name = "message")
		val message: String? = null
)
