/*
 * Wraps a list of chat history records in a response envelope with a code, a success flag and a
 * message, all of them nullable.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ChatHistoryResponseVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: List<ChatHistoryData>? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null,
)
