/*
 * Carries an item's new price and a reason, together with the acting admin's id, name and avatar,
 * as JSON.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Here id and itemId are Strings, unlike the Int ids in the other bodies, and every field defaults
 * to null, so an empty instance can be built.
 */
data class UpdatePriceBody(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "itemId")
    val itemId: String? = null,

    @Json(name = "price")
    val price: Double? = null,

    @Json(name = "reason")
    val reason: String? = null,

    @Json(name = "adminId")
    val adminId: Int? = null,

    @Json(name = "adminName")
    val adminName: String? = null,

    @Json(name = "adminAvater")
    val adminAvater: String? = null
)
