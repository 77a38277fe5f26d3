/*
 * Body with the post id and the user id uid.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddLikesVo(
    @Json(name = "postId") val postId: Long? = null,
    @Json(name = "uid") val uid: Int? = null
)
