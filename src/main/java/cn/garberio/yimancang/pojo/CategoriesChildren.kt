/*
 * Second level of the category tree; each node holds its third-level CategoriesGrandChildren, and
 * only those carry images.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CategoriesChildren(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "grandChildren") val grandChildren: List<CategoriesGrandChildren>? = null
)
