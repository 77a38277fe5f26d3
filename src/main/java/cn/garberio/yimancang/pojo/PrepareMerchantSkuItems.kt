/*
 * Models one merchant's slice of a pre-order result: merchant details, totals, logistics fees, the
 * priced SKUs and the merchant coupons open to selection. Money totals use BigDecimal while the
 * two logistics prices are Double.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 预下单结果中一个商家的部分。payPrice is zero when the key is absent, so the pay total is never
 * null; an explicit JSON null for it fails parsing.
 */
data class PrepareMerchantSkuItems(
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "merchantName")
    val merchantName: String? = null,
    @Json(name = "merchantAddress")
    val merchantAddress: String? = null,
    @Json(name = "selfLifting")
    val selfLifting: Boolean? = null,
    @Json(name = "productTotalPrice")
    val productTotalPrice: BigDecimal? = null,
    @Json(name = "payPrice")
    val payPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "logisticsPrice")
    val logisticsPrice: Double? = null,
    @Json(name = "fullLogisticsPrice")
    val fullLogisticsPrice: Double? = null,
    @Json(name = "productSkus")
    val productSkus: List<PrepareProductSkusItem>? = null,
    @Json(name = "merchantCoupons")
    val merchantCoupons: List<MerchantCouponItem>? = null
)

/**
 * One priced SKU within a merchant's slice; unlike the BigDecimal totals, price and point here are
 * Double and carry binary rounding, e.g. 0.1 plus 0.2 gives 0.30000000000000004, so sum them with
 * care.
 */
data class PrepareProductSkusItem(
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "point")
    val point: Double? = null,
    @Json(name = "discountId")
    val discountId: Int? = null
)
