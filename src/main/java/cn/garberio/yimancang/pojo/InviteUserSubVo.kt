/*
 * One invited user as the server returns it: id, nickname, avatar, phone and a createAt timestamp
 * held as a Long.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class InviteUserSubVo(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "createAt") val createAt: Long? = null
)
