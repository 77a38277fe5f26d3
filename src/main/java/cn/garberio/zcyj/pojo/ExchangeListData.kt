/*
 * Holds one JSON record from a Moshi-decoded payload, carrying order, SKU and product identifiers,
 * receiver contact and address parts, merchant and buyer ids, a refunded price, a status code and
 * refusal reasons. Every property is nullable and defaults to null, so a key that is absent from
 * the JSON leaves its property null. Each Json annotation repeats its property's own name, which
 * keeps the expected key fixed even if a property is renamed.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, equality, hashCode and copy cover all properties, including the single nested
 * orderItems object, which is decoded as one object rather than a list.
 */
data class ExchangeListData (
    @Json(name = "reason")
val reason: String? = null,
    @Json(name = "orderType")
val orderType: Int? = null,
    @Json(name = "skuAttrsName")
val skuAttrsName: String? = null,
    @Json(name = "orderId")
val orderId: String? = null,
    @Json(name = "receiveArea")
val receiveArea: String? = null,
    @Json(name = "type")
val type: Int? = null,
    @Json(name = "buyerId")
val buyerId: Int? = null,
    @Json(name = "orderItems")
val orderItems: ExchangeListOrderItem? = null,
    @Json(name = "productName")
val productName: String? = null,
    @Json(name = "createAt")
val createAt: Long? = null,
    @Json(name = "merchantName")
val merchantName: String? = null,
    @Json(name = "receiveName")
val receiveName: String? = null,
    @Json(name = "merchantId")
val merchantId: Int? = null,
    @Json(name = "id")
val id: Long? = null,
    @Json(name = "skuId")
val skuId: Int? = null,
    @Json(name = "productAliasId")
val productAliasId: String? = null,
    @Json(name = "refundedPrice")
val refundedPrice: Double? = null,
    @Json(name = "receivePhone")
val receivePhone: String? = null,
    @Json(name = "productCover")
val productCover: String? = null,
    @Json(name = "receiveAddress")
val receiveAddress: String? = null,
    @Json(name = "orderItemId")
val orderItemId: String? = null,
    @Json(name = "receiveProvince")
val receiveProvince: String? = null,
    @Json(name = "buyerMessage")
val buyerMessage: String? = null,
    @Json(name = "receiveCity")
val receiveCity: String? = null,
    @Json(name = "payId")
val payId: String? = null,
    @Json(name = "status")
val status: Int? = null,
    @Json(name = "refuseReason")
val refuseReason: String? = null,
    @Json(name = "refuseProductReason")
val refuseProductReason: String? = null
)
