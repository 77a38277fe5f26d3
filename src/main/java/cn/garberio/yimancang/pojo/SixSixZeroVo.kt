/*
 * Response envelope with a code, success flag, message and a SixSixZeroData payload; any field may
 * be null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class SixSixZeroVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: SixSixZeroData? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
