package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Desc: 收到的mqtt消息，body 为消息体
 */
data class MsgArrivedVo(
    @Json(name = "chatId")
    val chatId: Int? = null,
    @Json(name = "fromId")
    val fromId: String? = null,
    @Json(name = "body")
    val body: MsgArrivedBody? = null
)
