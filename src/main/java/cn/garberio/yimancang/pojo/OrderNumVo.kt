/*
 * Response envelope whose data holds the per-status order counts in a single OrderNumData object.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 各状态订单数
 */
data class OrderNumVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: OrderNumData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * Each count is a nullable Int, so a missing key yields null rather than zero; callers needing a
 * number must default it.
 */
data class OrderNumData(
    @Json(name = "unPaidNumber")
    val unPaidNumber: Int? = null,
    @Json(name = "unShareNumber")
    val unShareNumber: Int? = null,
    @Json(name = "unSendNumber")
    val unSendNumber: Int? = null,
    @Json(name = "unEvaluateNumber")
    val unEvaluateNumber: Int? = null,
    @Json(name = "refundingNumber")
    val refundingNumber: Int? = null
)
