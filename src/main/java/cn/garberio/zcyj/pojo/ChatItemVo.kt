/*
 * Describes one entry of a chat list: the chat and merchant ids, unread count, last message and
 * its time, status, display name, logo and customer ids.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * All fields default to null, so Moshi leaves any missing key null.
 */
data class ChatItemVo (
    @Json(name = "chatId")
    val chatId: Int? = null,

    @Json(name = "unread")
    val unread: Int? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "lastMessage")
    val lastMessage: String? = null,
    @Json(name = "lastMessageTime")
    val lastMessageTime: Long? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "liveSession")
    val liveSession: LiveSession? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "logo")
    val logo: String? = null,
    @Json(name = "customerId")
    val customerId: Int? = null,
    @Json(name = "customerMqttId")
    val customerMqttId: String? = null,
)
