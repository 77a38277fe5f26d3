/*
 * JSON body of optional profile fields, each defaulting to null so a caller can fill only some.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class EditInfoBody(
    @Json(name = "birthday")
    val birthday: Long? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "avatar")
    val avatar: String? = null
)
