/*
 * Wraps the share-code response, where the code itself sits one level down as the str field of
 * data.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 分享码
 */
data class ShareCodePostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ShareCodeStr? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

data class ShareCodeStr(
    @Json(name = "str")
    val str: String? = null
)
