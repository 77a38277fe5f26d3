/*
 * Holds the fields sent to add an order, with each property bound to its JSON key through Moshi's
 * @Json annotation. Every property except the two Boolean flags is nullable and defaults to null,
 * so callers set only the fields that apply.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Only usePoint, useWallet and pickupPointId are var, so they can be changed on an existing
 * instance; the other properties are fixed at construction and need copy() to change.
 */
data class AddOrderBuyBody(

    @Json(name = "buyerMessage")
    val buyerMessage: String? = null,

    @Json(name = "payType")
    val payType: Int? = null,

    @Json(name = "quantity")
    val quantity: Int? = null,

    @Json(name = "productItems")
    val productItems: List<BuyProductItemsItem?>? = null,

    @Json(name = "merchantId")
    val merchantId: String? = null,

    @Json(name = "discountId")
    val discountId: Int? = null,

    @Json(name = "platformUserCouponId")
    val platformUserCouponId: String? = null,

    @Json(name = "type")
    val type: Int? = null,

    @Json(name = "logisticsType")
    val logisticsType: Int? = null,

    @Json(name = "skuId")
    val skuId: Int? = null,

    @Json(name = "productAliasId")
    val productAliasId: String? = null,

    @Json(name = "addressId")
    val addressId: Int? = null,

    @Json(name = "usePoint")
    var usePoint: Boolean = false,

    @Json(name = "useWallet")
    var useWallet: Boolean = false,

    @Json(name = "pickupPointId")
    var pickupPointId: Int? = null
)
