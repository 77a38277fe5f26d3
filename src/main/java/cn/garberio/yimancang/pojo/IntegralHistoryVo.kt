package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The list itself may be null; its entries fill the screens' lists of IntegralHistoryData.
 */
data class IntegralHistoryVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<IntegralHistoryData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
