package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 商品标签
 */
data class TagesItem(
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "id")
    val id: Int? = null
)
