package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 商家满减券；只有 check 可变，用来记勾选
 */
data class MerchantCouponItem(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "couponId")
    val couponId: Int? = null,
    @Json(name = "userCouponId")
    val userCouponId: Int? = null,
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "reduceMoney")
    val reduceMoney: BigDecimal? = null,
    @Json(name = "fullMoney")
    val fullMoney: BigDecimal? = null,
    @Json(name = "effectiveStartTime")
    val effectiveStartTime: Long? = null,
    @Json(name = "effectiveEndTime")
    val effectiveEndTime: Long? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "check")
    var check: Boolean? = false
)
