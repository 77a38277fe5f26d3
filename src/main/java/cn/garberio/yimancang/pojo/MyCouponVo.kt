package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 我的优惠券
 */
data class MyCouponVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<PlatCouponItem>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
