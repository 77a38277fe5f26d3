/*
 * Carries a merchant profile update made up of address parts, logo, name, phone and coordinates,
 * which Moshi serializes under keys identical to the property names.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so a caller can fill just the fields it has; lat
 * and lng are Doubles, while bricksAndMortar and id are Ints.
 */
data class UpdateUserInfoBody(

    @Json(name = "shopArea")
    val shopArea: String? = null,

    @Json(name = "shopCity")
    val shopCity: String? = null,

    @Json(name = "bricksAndMortar")
    val bricksAndMortar: Int? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "shopProvince")
    val shopProvince: String? = null,

    @Json(name = "shopAddress")
    val shopAddress: String? = null,

    @Json(name = "logoUrl")
    val logoUrl: String? = null,

    @Json(name = "merchantName")
    val merchantName: String? = null,

    @Json(name = "merchantPhone")
    val merchantPhone: String? = null,

    @Json(name = "lat")
    val lat: Double? = null,

    @Json(name = "lng")
    val lng: Double? = null
)
