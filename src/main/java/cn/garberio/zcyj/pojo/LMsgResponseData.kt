/*
 * Holds one message record decoded by Moshi, where each property is bound to the JSON key of the
 * same name through its Json annotation.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a payload missing any key still decodes;
 * sendTime is the only Long field.
 */
data class LMsgResponseData(
    @Json(name = "msgRandomId")
    val msgRandomId: String? = null,
    @Json(name = "auto")
    val auto: Int? = null,
    @Json(name = "clientType")
    val clientType: Int? = null,
    @Json(name = "tipType")
    val tipType: Int? = null,
    @Json(name = "chatId")
    val chatId: Int? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "msgId")
    val msgId: Int? = null,
    @Json(name = "sessionId")
    val sessionId: Int? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "fromId")
    val fromId: String? = null,
    @Json(name = "sendTime")
    val sendTime: Long? = null
)
