/*
 * Wraps a JSON response envelope: code, success flag and message around a nested AliOssData under
 * "data".
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class AliOssVo(
    @Json(name = "code")
    val code: Int? = null,

    @Json(name = "data")
    val data: AliOssData? = null,

    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "message")
    val message: String? = null
)
