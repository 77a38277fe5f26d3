/*
 * Body with the post id, the user id and a type String.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddPostTipoffVo(
    @Json(name = "postId") val postId: Long? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "type") val type: String? = null
)
