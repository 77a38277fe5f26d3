/*
 * Feedback request: the user, the text, a contact phone and a list of image strings.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class FeedBackBody(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "imgs") val imgs: List<String>? = null
)
