/*
 * Describes one SKU of a product, decoded by Moshi from the JSON key named in each @Json
 * annotation; every annotated field is nullable and defaults to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ProductSkusItem(
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "showPrice")
    val showPrice: Double? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "firstCommission")
    val firstCommission: Double? = null,
    @Json(name = "stockQuantity")
    val stockQuantity: Int? = null,
    @Json(name = "skuAttrs")
    val skuAttrs: List<SkuAttrsItem>? = null,
    @Json(name = "soldNumber")
    val soldNumber: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "discountId")
    val discountId: Int? = null,
    @Json(name = "groupPrice")
    val groupPrice: Double? = null,
    @Json(name = "point")
    val point: Double? = null,
    val isSelect:Boolean = false
)
