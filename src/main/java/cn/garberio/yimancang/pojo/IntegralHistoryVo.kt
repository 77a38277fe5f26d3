package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The list itself and each of its entries may be null.
 */
data class IntegralHistoryVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<IntegralHistoryData?>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
