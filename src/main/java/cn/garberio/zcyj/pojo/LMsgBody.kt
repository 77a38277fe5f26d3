/*
 * Wraps a chat message's text under the JSON key msg and can be changed after construction.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class LMsgBody(
    @Json(name = "msg") var msg: String? = null
)
