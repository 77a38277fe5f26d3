/*
 * Top level of the three-level category tree, holding its CategoriesChildren beneath it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CategoriesData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "children") val children: List<CategoriesChildren>? = null
)
