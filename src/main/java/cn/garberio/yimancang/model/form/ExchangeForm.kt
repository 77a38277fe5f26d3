package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

/**
 * An exchange request; exchangeId is set only when an existing one is updated.
 */
data class ExchangeForm(
    @Json(name = "exchangeId") val exchangeId: Long? = null,
    @Json(name = "orderId") val orderId: String? = null,
    @Json(name = "orderItemId") val orderItemId: String? = null,
    @Json(name = "payId") val payId: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null,
    @Json(name = "productRemark") val productRemark: String? = null,
    @Json(name = "imgs") val imgs: List<String>? = null,
    @Json(name = "receiveAddressId") val receiveAddressId: String? = null,
    @Json(name = "receiveName") val receiveName: String? = null,
    @Json(name = "receivePhone") val receivePhone: String? = null,
    @Json(name = "receiveProvince") val receiveProvince: String? = null,
    @Json(name = "receiveCity") val receiveCity: String? = null,
    @Json(name = "receiveArea") val receiveArea: String? = null,
    @Json(name = "receiveAddress") val receiveAddress: String? = null
)
