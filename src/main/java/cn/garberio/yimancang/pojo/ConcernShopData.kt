/*
 * Holds a shop's location, logo and name fields as Moshi reads them, with each JSON key named
 * explicitly through @Json.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
data class ConcernShopData(
    @Json(name = "area")
    val area: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "addressStr")
    val addressStr: String? = null,
    @Json(name = "province")
    val province: String? = null,
    @Json(name = "bricksAndMortar")
    val bricksAndMortar: Boolean? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "logoUrl")
    val logoUrl: String? = null,
    @Json(name = "name")
    val name: String? = null
)
