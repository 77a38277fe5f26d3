/*
 * Carries one payment record as Moshi reads it from JSON: prices as Double, the *At fields as
 * Long, flags as Boolean.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so keys missing from the JSON leave those fields null; id is a
 * String while buyerId is an Int.
 */
data class PayDto(
    @Json(name = "refundedPrice")
    val refundedPrice: Double? = null,
    @Json(name = "payAt")
    val payAt: Long? = null,
    @Json(name = "tradeNo")
    val tradeNo: String? = null,
    @Json(name = "totalPrice")
    val totalPrice: Double? = null,
    @Json(name = "discountPrice")
    val discountPrice: Double? = null,
    @Json(name = "updateAt")
    val updateAt: Long? = null,
    @Json(name = "buyerId")
    val buyerId: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null,
    @Json(name = "logisticsPrice")
    val logisticsPrice: Double? = null,
    @Json(name = "payType")
    val payType: Int? = null,
    @Json(name = "deleted")
    val deleted: Boolean? = null,
    @Json(name = "payPrice")
    val payPrice: Double? = null,
    @Json(name = "outTradeNo")
    val outTradeNo: String? = null,
    @Json(name = "paid")
    val paid: Boolean? = null,
    @Json(name = "id")
    val id: String? = null
)
