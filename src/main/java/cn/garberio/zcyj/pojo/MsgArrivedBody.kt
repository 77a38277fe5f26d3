package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Desc: 收到mqtt消息到达
 */
data class MsgArrivedBody (
    /**
     * 消息
     */
    @Json(name = "msg")
    val msg: String? = null,
    /**
     * Id
     */
    @Json(name = "session_id")
    val sessionId: Int? = null,
    /**
     * 事件
     */
    @Json(name = "event")
    val event: String? = null


)
