package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 互助列表分页
 */
data class MutualQueryBody(
    @Json(name = "offset")
    val offset: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
)
