package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One shop's part of a direct-buy order, as CartProductItemsItem is for a cart order.
 */
data class BuyProductItemsItem(
    @Json(name = "skus") val skus: List<CartProductSkusItem>? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "logisticsType") val logisticsType: String? = null,
    @Json(name = "merchantUserCouponId") val merchantUserCouponId: Int? = null
)
