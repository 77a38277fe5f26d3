/*
 * Wraps a category response: a code, success flag and message alongside the top-level CatesData
 * nodes, all nullable.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class CatesVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<CatesData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
