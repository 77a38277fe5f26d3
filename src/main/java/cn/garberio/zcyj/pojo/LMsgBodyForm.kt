/*
 * Describes a mutable chat message with sender, receiver, chat, type and client fields, nesting
 * its text as an LMsgBody that Moshi maps to the JSON object body.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class LMsgBodyForm(
    @Json(name = "toId") var toId: String? = null,
    @Json(name = "msgRandomId") var msgRandomId: String? = null,
    @Json(name = "clientType") var clientType: Int? = null,
    @Json(name = "chatId") var chatId: Int? = null,
    @Json(name = "type") var type: Int? = null,
    @Json(name = "body") var body: LMsgBody? = null,
    @Json(name = "fromId") var fromId: String? = null
)
