/*
 * Decodes a chat reply with a status code, success flag, message and one ChatItemVo payload;
 * absent keys stay null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class ChatVo(

    @Json(name = "code")
    val code: Int? = null,

    @Json(name = "data")
    val data: ChatItemVo? = null,

    @Json(name = "success")
    val success: Boolean? = null,

    @Json(name = "message")
    val message: String? = null

)
