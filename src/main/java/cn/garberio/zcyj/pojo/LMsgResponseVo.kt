/*
 * Wraps a response envelope whose data key decodes into an LMsgResponseData record, alongside
 * code, success and message.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class LMsgResponseVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: LMsgResponseData? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null
)
