/*
 * Holds one price adjustment record for an order item, read from JSON whose keys are given by the
 * Moshi @Json names. Every property is nullable and defaults to null, so a payload missing any key
 * can still be represented.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, its equals, hashCode and copy cover all fourteen properties, so two adjustments
 * holding the same values compare equal.
 */
data class OrderDetailAdjustDtosItem(

	@Json(name="reason")
	val reason: String? = null,

	@Json(name="orderId")
	val orderId: String? = null,

	@Json(name="merchantAdminAvatar")
	val merchantAdminAvatar: String? = null,

	@Json(name="orderItemId")
	val orderItemId: String? = null,

	@Json(name="oldPrice")
	val oldPrice: Double? = null,

	@Json(name="updateAt")
	val updateAt: Long? = null,

	@Json(name="createAt")
	val createAt: Long? = null,

	@Json(name="productName")
	val productName: String? = null,

	@Json(name="merchantAdminId")
	val merchantAdminId: Int? = null,

	@Json(name="deleted")
	val deleted: Boolean? = null,

	@Json(name="changePrice")
	val changePrice: Double? = null,

	@Json(name="id")
	val id: Int? = null,

	@Json(name="payId")
	val payId: String? = null,

	@Json(name="merchantAdminName")
	val merchantAdminName: String? = null
)
