/*
 * Holds one SKU entry as decoded by Moshi from JSON. Each property is bound through its @Json
 * annotation to the key with the same name.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a missing JSON key stays null and SkuItems()
 * builds an empty instance.
 */
data class SkuItems(
    @Json(name = "imgUrl")
    var imgUrl: String? = null,
    @Json(name = "number")
    var number: String? = null,
    @Json(name = "valueId")
    val valueId: String? = null,
    @Json(name = "productId")
    var productId: Int? = null,
    @Json(name = "showPrice")
    var showPrice: Double? = null,
    @Json(name = "pickupPrice")
    var pickupPrice: Double? = null,
    @Json(name = "price")
    var price: Double? = null,
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "stock")
    var stock: Int? = null,
    @Json(name = "attrNames")
    val attrNames: String? = null,
    @Json(name = "attrId")
    var attrId: String? = null,
    @Json(name = "warningQuantity")
    val warningQuantity: Int? = null,
    @Json(name = "point")
    var point: Double? = null
)
