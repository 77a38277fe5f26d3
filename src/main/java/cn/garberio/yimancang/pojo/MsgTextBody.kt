package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 文字消息 msg，图片消息 url
 */
data class MsgTextBody(
    @Json(name = "msg")
    var msg: String? = null,
    @Json(name = "url")
    var url: String? = null
)
