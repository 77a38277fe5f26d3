/*
 * Models one order line of an exchange listing, mapping each JSON key through @Json to a property
 * of the same name. Every property is nullable and defaults to null, so an instance can be built
 * from any subset of the fields.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Price fields are Doubles, while signAt, consignAt, createAt, updateAt and refundId are Longs and
 * exchangeId and skuId are Ints. couponDto nests a CouponDto object instead of a flat value.
 */
data class ExchangeListOrderItem(
	@Json(name = "refundedPrice")
	val refundedPrice: Double? = null,
	@Json(name = "skuAttrsName")
	val skuAttrsName: String? = null,
	@Json(name = "quantity")
	val quantity: Int? = null,
	@Json(name = "productCover")
	val productCover: String? = null,
	@Json(name = "orderId")
	val orderId: String? = null,
	@Json(name = "totalPrice")
	val totalPrice: Double? = null,
	@Json(name = "signAt")
	val signAt: Long? = null,
	@Json(name = "discountPrice")
	val discountPrice: Double? = null,
	@Json(name = "updateAt")
	val updateAt: Long? = null,
	@Json(name = "productName")
	val productName: String? = null,
	@Json(name = "consignAt")
	val consignAt: Long? = null,
	@Json(name = "createAt")
	val createAt: Long? = null,
	@Json(name = "logisticsPrice")
	val logisticsPrice: Double? = null,
	@Json(name = "exchangeId")
	val exchangeId: Int? = null,
	@Json(name = "payPrice")
	val payPrice: Double? = null,
	@Json(name = "couponDto")
	val couponDto: CouponDto? = null,
	@Json(name = "skuId")
	val skuId: Int? = null,
	@Json(name = "refundId")
	val refundId: Long? = null,
	@Json(name = "productAliasId")
	val productAliasId: String? = null,
	@Json(name = "status")
	val status: Int? = null
)
