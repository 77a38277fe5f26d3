package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One page of orders. Absent keys parse as null, so data may be null, not empty.
 */
data class OrderListVo(
    @Json(name = "total") val total: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<OrderListData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
