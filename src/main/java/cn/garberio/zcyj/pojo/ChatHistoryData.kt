/*
 * Holds one chat message record read from JSON by Moshi, where each @Json name matches its
 * property so keys map one to one.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; sendTime is the only Long field.
 */
data class ChatHistoryData (
    @Json(name="toId")
    val toId: String? = null,
    @Json(name="auto")
    val auto: Int? = null,
    @Json(name="tipType")
    val tipType: Int? = null,
    @Json(name="chatId")
    val chatId: Int? = null,
    @Json(name="msgId")
    val msgId: Int? = null,
    @Json(name="sessionId")
    val sessionId: Int? = null,
    @Json(name="type")
    val type: Int? = null,
    @Json(name="body")
    val body: String? = null,
    @Json(name="fromId")
    val fromId: String? = null,
    @Json(name="sendTime")
    val sendTime: Long? = null,
    @Json(name="msgRandomId")
    val msgRandomId: String? = null,
    @Json(name="clientType")
    val clientType: Int? = null,
    @Json(name="merchantId")
    val merchantId: Int? = null,
)
