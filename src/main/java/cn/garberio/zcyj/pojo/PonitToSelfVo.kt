/*
 * Moshi JSON envelope of status code, success flag, message, total and a payload.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * data is typed Any?, so its shape is not fixed here.
 */
data class PonitToSelfVo(
    @Json(name = "total")
    val total: Int? = null,
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: Any? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
