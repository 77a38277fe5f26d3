package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One product line of an order in the order list; couponDto holds its merchant and platform
 * discounts.
 */
data class OrderListItems(
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productCover") val productCover: String? = null,
    @Json(name = "skuAttrsName") val skuAttrsName: String? = null,
    @Json(name = "perPayPrice") val perPayPrice: Double? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "couponDto") val couponDto: CouponDto? = null
)
