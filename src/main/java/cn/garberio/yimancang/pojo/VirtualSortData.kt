package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 首页服务分类
 */
data class VirtualSortData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "isShow")
    val isShow: Int? = null,
    @Json(name = "sort")
    val sort: Int? = null
)
