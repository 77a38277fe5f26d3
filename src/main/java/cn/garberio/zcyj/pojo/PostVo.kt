/*
 * Moshi JSON envelope like PonitToSelfVo, but with no total and data read as a String.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class PostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "data")
    val data: String? = null,
    @Json(name = "message")
    val message: String? = null
)
