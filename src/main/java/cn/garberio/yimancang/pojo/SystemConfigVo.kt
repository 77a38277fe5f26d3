/*
 * Carries app-wide settings from the server. SystemConfigData holds two cancel-time values and a
 * coupon money limit, each null when its key is missing.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 系统配置
 */
data class SystemConfigVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: SystemConfigData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

data class SystemConfigData(
    @Json(name = "orderCancelTime")
    val orderCancelTime: Int? = null,
    @Json(name = "flashSaleCancelTime")
    val flashSaleCancelTime: Int? = null,
    @Json(name = "couponMoneyLimit")
    val couponMoneyLimit: Double? = null
)
