/*
 * Moshi shapes of the order-prepare reply: an envelope of code, message, success and data, where
 * data holds shop SKU lines, platform coupons, balance, usable points and the default address.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 预下单：价格、可用券、积分、余额和默认地址
 */
data class PrepareOrderVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: PrepareOrderData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * An absent defaultAddress key gives an empty DefaultAddress; an explicit JSON null gives null.
 */
data class PrepareOrderData(
    @Json(name = "merchantSkuItems")
    val merchantSkuItems: List<PrepareMerchantSkuItems>? = null,
    @Json(name = "platformCoupons")
    val platformCoupons: List<PlatCouponItem>? = null,
    @Json(name = "userMoney")
    val userMoney: BigDecimal? = null,
    @Json(name = "canUsePoint")
    val canUsePoint: BigDecimal? = null,
    @Json(name = "defaultAddress")
    val defaultAddress: DefaultAddress? = DefaultAddress()
)
