/*
 * Holds one line item of an order's detail as read from JSON by Moshi, each property bound to its
 * same-named key through @Json. Every property is nullable with a null default, so an absent or
 * null key leaves that property null. Price adjustments nest as a list of
 * OrderDetailAdjustDtosItem, and the coupon nests as an optional CouponDto.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, equals, hashCode and copy use every listed property, and timestamps such as
 * createAt stay as raw Long values.
 */
data class OrderDetailOrderItems(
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

	@Json(name = "orderItemId")
	val orderItemId: String? = null,

	@Json(name = "adjustDtos")
	val adjustDtos: List<OrderDetailAdjustDtosItem>? = null,

	@Json(name = "discountPrice")
	val discountPrice: Double? = null,

	@Json(name = "updateAt")
	val updateAt: Long? = null,

	@Json(name = "perPayPrice")
	val perPayPrice: Double? = null,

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
