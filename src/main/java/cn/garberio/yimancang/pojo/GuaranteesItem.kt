/*
 * A platform guarantee shown on a product: its title and its content text.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class GuaranteesItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null
)
