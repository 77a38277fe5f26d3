package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 拼团列表分页
 */
data class QueryGroupBody(
    @Json(name = "page")
    val page: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
)
