package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One refund or exchange request with its order.
 */
data class RefundDetailVo(
	@Json(name = "code")
	val code: Int? = null,
	@Json(name = "data")
	val data: RefundDetailData? = null,
	@Json(name = "success")
	val success: Boolean? = null,
	@Json(name = "message")
	val message: String? = null
)
