package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * pictures holds the uploaded image urls joined by commas.
 */
data class AddPostVo(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "pictures") val pictures: String? = null,
    @Json(name = "uid") val uid: Int? = null
)
