/*
 * Carries three category names and their integer ids, each bound by Moshi to the same-named JSON
 * key; any absent key leaves null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class Cates(
    @Json(name = "cate1")
    val cate1: String? = null,
    @Json(name = "cate2")
    val cate2: String? = null,
    @Json(name = "cate3")
    val cate3: String? = null,
    @Json(name = "id2")
    val id2: Int? = null,
    @Json(name = "id1")
    val id1: Int? = null,
    @Json(name = "id3")
    val id3: Int? = null
)
