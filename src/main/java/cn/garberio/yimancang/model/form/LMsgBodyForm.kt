package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

/**
 * A text or image message (type 0 or 1) left in a chat.
 */
data class LMsgBodyForm(
    @Json(name = "toId") var toId: String? = null,
    @Json(name = "msgRandomId") var msgRandomId: String? = null,
    @Json(name = "clientType") var clientType: Int? = null,
    @Json(name = "chatId") var chatId: Int? = null,
    @Json(name = "type") var type: Int? = null,
    @Json(name = "body") var body: LMsgBody? = null,
    @Json(name = "fromId") var fromId: String? = null
)
