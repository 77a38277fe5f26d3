package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 抢拍列表分页
 */
data class QuerySnapBody(
    @Json(name = "offset")
    val offset: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
)
