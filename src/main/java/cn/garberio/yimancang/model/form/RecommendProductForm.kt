/*
 * A product recommended by uid, with a reason; pictures is one String, not a list.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class RecommendProductForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "pictures") val pictures: String? = null
)
