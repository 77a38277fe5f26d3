/*
 * Leaf of the category tree; this is the only level that carries an image url.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CategoriesGrandChildren(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "imgUrl") val imgUrl: String? = null
)
