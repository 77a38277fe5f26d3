package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * A chat message as published over MQTT: type 0 text, 1 image; body carries the text or the url.
 */
data class MsgTextVo(
    @Json(name = "toId")
    var toId: String? = null,
    @Json(name = "msgRandomId")
    var msgRandomId: String? = null,
    @Json(name = "clientType")
    var clientType: Int? = null,
    @Json(name = "chatId")
    var chatId: Int? = null,
    @Json(name = "merchantId")
    var merchantId: Int? = null,
    @Json(name = "sessionId")
    var sessionId: Int? = null,
    @Json(name = "body")
    var body: MsgTextBody? = null,
    @Json(name = "type")
    var type: Int? = null,
    @Json(name = "fromId")
    var fromId: String? = null,
    @Json(name = "sendTime")
    var sendTime: Long? = null
)
