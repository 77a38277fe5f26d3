package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 砍价列表分页
 */
data class QueryBargainBody(
    @Json(name = "offset")
    val offset: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
)
