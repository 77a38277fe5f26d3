package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One shop's part of a cart order: its skus, the delivery type and the shop coupon.
 */
data class CartProductItemsItem(
    @Json(name = "skus") val skus: List<CartProductSkusItem>? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "logisticsType") val logisticsType: String? = null,
    @Json(name = "merchantUserCouponId") val merchantUserCouponId: Int? = null
)
