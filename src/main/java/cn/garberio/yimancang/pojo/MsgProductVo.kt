package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 发出的商品消息
 */
data class MsgProductVo(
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
    var body: ProductMsgVo? = null,
    @Json(name = "type")
    var type: Int? = null,
    @Json(name = "fromId")
    var fromId: String? = null,
    @Json(name = "sendTime")
    var sendTime: Long? = null
)
