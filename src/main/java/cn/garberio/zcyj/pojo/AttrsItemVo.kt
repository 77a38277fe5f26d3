/*
 * Response envelope around a single AttrsItem, with the same code, success and message fields as
 * the list envelopes.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class AttrsItemVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: AttrsItem? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
