package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 领到的红包优惠券
 */
data class RedPackageResultData(
    @Json(name = "couponId")
    val couponId: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "reduceMoney")
    val reduceMoney: BigDecimal? = null,
    @Json(name = "fullMoney")
    val fullMoney: BigDecimal? = null,
    @Json(name = "effectiveStartTime")
    val effectiveStartTime: Long? = null,
    @Json(name = "effectiveEndTime")
    val effectiveEndTime: Long? = null
)
