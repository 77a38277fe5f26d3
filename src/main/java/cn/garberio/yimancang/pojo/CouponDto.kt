package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The coupon discounts taken off one order item.
 */
data class CouponDto(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "orderId") val orderId: String? = null,
    @Json(name = "orderItemId") val orderItemId: String? = null,
    @Json(name = "payId") val payId: String? = null,
    @Json(name = "platformUserCouponId") val platformUserCouponId: String? = null,
    @Json(name = "merchantUserCouponId") val merchantUserCouponId: Int? = null,
    @Json(name = "platformDiscountPrice") val platformDiscountPrice: BigDecimal? = null,
    @Json(name = "merchantDiscountPrice") val merchantDiscountPrice: BigDecimal? = null,
    @Json(name = "deleted") val deleted: Boolean? = null,
    @Json(name = "createAt") val createAt: Long? = null,
    @Json(name = "updateAt") val updateAt: Long? = null
)
