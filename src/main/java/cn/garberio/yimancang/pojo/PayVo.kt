/*
 * Moshi maps the code, data, success and message keys onto nullable properties, and data nests a
 * PayData object.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PayVo (
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: PayData? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
