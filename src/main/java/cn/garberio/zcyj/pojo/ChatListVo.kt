/*
 * Wraps a list of chat list entries in the same code, data, success and message envelope that chat
 * history uses.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ChatListVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "data")
    val data: List<ChatItemVo>? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message")
    val message: String? = null,
)
