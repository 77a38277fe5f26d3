/*
 * Moshi-mapped share payload for one product; every field is nullable with a null default, and the
 * JSON key price is held in the property named Double.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ProductShareBody(
    @Json(name = "targetId")
    val targetId: String? = null,
    @Json(name = "targetTitle")
    val targetTitle: String? = null,
    @Json(name = "targetImg")
    val targetImg: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "price")
    val Double: Double? = null,
    @Json(name = "helper")
    val helper: Int? = null,
    @Json(name = "userJoinId")
    val userJoinId: String? = null
)
