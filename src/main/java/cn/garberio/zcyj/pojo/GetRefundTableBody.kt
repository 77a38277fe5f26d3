/*
 * Holds the filter and paging fields of a refund-list query, which Moshi maps to JSON under the
 * annotated names.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so callers pass only the filters they need as
 * named arguments.
 */
data class GetRefundTableBody(
    @Json(name = "audit") val audit: Int? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "endTime") val endTime: Long? = null,
    @Json(name = "startTime") val startTime: Long? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "refundStatus") val refundStatus: Int? = null,
    @Json(name = "exchangeStatus") val exchangeStatus: Int? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "refundId") val refundId: Long? = null,
    @Json(name = "orderId") val orderId: String? = null
)
