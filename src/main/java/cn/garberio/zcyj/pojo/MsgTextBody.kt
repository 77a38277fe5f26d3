package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Body of MsgTextVo: msg for a text, url for an image.
 */
data class MsgTextBody(
    @Json(name = "msg") val msg: String? = null,
    @Json(name = "url") val url: String? = null
)
