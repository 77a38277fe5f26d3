/*
 * Holds the order fields for AddOrderCartBody, including the cart IDs in cartIds, with each
 * property bound to its JSON key through Moshi's @Json annotation.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Compared with AddOrderBuyBody, this adds cartIds and canUsePoint and drops discountId,
 * logisticsType and productAliasId. Its three Boolean flags default to false, and they and
 * pickupPointId are var, so they can be changed after construction.
 */
data class AddOrderCartBody(

    @Json(name = "buyerMessage")
    val buyerMessage: String? = null,

    @Json(name = "cartIds")
    val cartIds: List<Int?>? = null,

    @Json(name = "payType")
    val payType: Int? = null,

    @Json(name = "quantity")
    val quantity: Int? = null,

    @Json(name = "productItems")
    val productItems: List<CartProductItemsItem?>? = null,

    @Json(name = "merchantId")
    val merchantId: String? = null,

    @Json(name = "type")
    val type: Int? = null,

    @Json(name = "skuId")
    val skuId: Int? = null,

    @Json(name = "addressId")
    val addressId: Int? = null,

    @Json(name = "platformUserCouponId")
    val platformUserCouponId: String? = null,

    @Json(name = "usePoint")
    var usePoint: Boolean = false,

    @Json(name = "canUsePoint")
    var canUsePoint: Boolean = false,

    @Json(name = "useWallet")
    var useWallet: Boolean = false,

    @Json(name = "pickupPointId")
    var pickupPointId: Int? = null
)
