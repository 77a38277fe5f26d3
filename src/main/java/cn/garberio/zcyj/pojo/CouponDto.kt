/*
 * Moshi fills each property from the same-named JSON key, and every field defaults to null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Links a coupon to an order, order item and payment, with merchant and platform discounts kept
 * separate; the user-coupon ids differ in type, Int versus String.
 */
data class CouponDto(

    @Json(name = "merchantDiscountPrice")
    val merchantDiscountPrice: Double? = null,

    @Json(name = "deleted")
    val deleted: Boolean? = null,

    @Json(name = "orderId")
    val orderId: String? = null,

    @Json(name = "orderItemId")
    val orderItemId: String? = null,

    @Json(name = "merchantUserCouponId")
    val merchantUserCouponId: Int? = null,

    @Json(name = "platformDiscountPrice")
    val platformDiscountPrice: Double? = null,

    @Json(name = "updateAt")
    val updateAt: Long? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "payId")
    val payId: String? = null,

    @Json(name = "createAt")
    val createAt: Long? = null,

    @Json(name = "platformUserCouponId")
    val platformUserCouponId: String? = null
)
