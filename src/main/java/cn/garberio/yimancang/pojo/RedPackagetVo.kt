/*
 * Wraps the response that offers one post-payment red envelope, nested as RedPackageData inside
 * data.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class RedPackagetVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: RedPackageData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
