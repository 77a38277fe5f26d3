/*
 * Nullable tag name, id and type, bound to identically named JSON keys.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class TagsItem(
    @Json(name = "name") val name: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "type") val type: Int? = null
)
