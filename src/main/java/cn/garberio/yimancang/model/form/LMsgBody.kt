package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

/**
 * Body of a left message: msg for text, url for an image.
 */
data class LMsgBody(
    @Json(name = "msg") var msg: String? = null,
    @Json(name = "url") var url: String? = null
)
