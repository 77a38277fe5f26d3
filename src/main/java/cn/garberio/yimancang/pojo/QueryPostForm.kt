package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 帖子分页：userId 为 -1 时查全部，uid 为当前用户
 */
data class QueryPostForm(
    @Json(name = "userId")
    val userId: Long? = null,
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "offset")
    val offset: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
)
