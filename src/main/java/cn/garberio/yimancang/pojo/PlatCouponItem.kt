/*
 * Holds one coupon record read from JSON through Moshi, with each property bound by its Json
 * annotation to a key of the same name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property is nullable with a null default except check, the only var, which starts as false
 * and can be changed after construction; money amounts are BigDecimal and times are Long.
 */
data class PlatCouponItem constructor(
		@Json(name = "id")
		val id: Long? = null,
		@Json(name = "effectiveEndTime")
		val effectiveEndTime: Long? = null,
		@Json(name = "updateAt")
		val updateAt: Long? = null,
		@Json(name = "userCouponId")
		val userCouponId: Int? = null,
		@Json(name = "couponId")
		val couponId: Int? = null,
		@Json(name = "title")
		val title: String? = null,
		@Json(name = "type")
		val type: Int? = null,
		@Json(name = "userId")
		val userId: Int? = null,
		@Json(name = "createAt")
		val createAt: Long? = null,
		@Json(name = "effectiveStartTime")
		val effectiveStartTime: Long? = null,
		@Json(name = "reduceMoney")
		val reduceMoney: BigDecimal? = null,
		@Json(name = "merchantId")
		val merchantId: Int? = null,
		@Json(name = "fullMoney")
		val fullMoney: BigDecimal? = null,
		@Json(name = "startTime")
		val startTime: Long? = null,
		@Json(name = "isLimit")
		val isLimit: Int? = null,
		@Json(name = "endTime")
		val endTime: Long? = null,
		@Json(name = "status")
		val status: Int? = null,
		@Json(name = "canUsed")
		val canUsed: Boolean? = null,
		@Json(name = "check")
		var check: Boolean? = false
)
