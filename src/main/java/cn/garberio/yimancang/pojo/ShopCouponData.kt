package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 领券中心的商家券
 */
data class ShopCouponData(
    @Json(name = "couponId")
    val couponId: Int? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "reduceMoney")
    val reduceMoney: BigDecimal? = null,
    @Json(name = "fullMoney")
    val fullMoney: BigDecimal? = null,
    @Json(name = "effectiveStartTime")
    val effectiveStartTime: Long? = null,
    @Json(name = "effectiveEndTime")
    val effectiveEndTime: Long? = null,
    @Json(name = "expired")
    val expired: Int? = null,
    @Json(name = "isGet")
    val isGet: Boolean? = null,
    @Json(name = "canUseProduct")
    val canUseProduct: List<ProductsData>? = null
)
