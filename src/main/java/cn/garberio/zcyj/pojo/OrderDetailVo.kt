/*
 * Wraps an OrderDetailData payload with code, success and message fields, all nullable and
 * defaulting to null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class OrderDetailVo(
    @Json(name = "code")
    val code: Int? = null,

    @Json(name = "data")
    val data: OrderDetailData? = null,

    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "message")
    val message: String? = null
)
