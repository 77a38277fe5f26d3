/*
 * Holds a product summary decoded by Moshi, each property bound to its @Json key; every field is
 * nullable and defaults to null, so absent keys decode to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Unlike ProductSkusItem, showPrice here is a String.
 */
data class ProductsData(
    @Json(name = "cover")
    val cover: String? = null,
    @Json(name = "priceStr")
    val priceStr: String? = null,
    @Json(name = "payersNumber")
    val payersNumber: Int? = null,
    @Json(name = "showPriceStr")
    val showPriceStr: String? = null,
    @Json(name = "showPrice")
    val showPrice: String? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "aliasId")
    val aliasId: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "tags")
    val tags: List<TagesItem>? = null,
    @Json(name = "firstCommission")
    val firstCommission: Double? = null
)
