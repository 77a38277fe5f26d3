package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 足迹分页
 */
data class QueryFootBody(
    @Json(name = "pageNum")
    val pageNum: Int? = null,
    @Json(name = "pageSize")
    val pageSize: Int? = null
)
