/*
 * Pairs an order item id with its refund price, held as BigDecimal so the amount keeps exact
 * decimal digits.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

data class PreRefundsData(

    @Json(name = "orderItemId")
	val orderItemId: String? = null,

    @Json(name = "refundPrice")
	val refundPrice: BigDecimal? = null
)
