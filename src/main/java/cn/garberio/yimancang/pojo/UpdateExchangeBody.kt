/*
 * Groups an exchange update's reason, image list, quantity and messages with the recipient's
 * contact details. The address appears both as free text split into province, city and area and as
 * an address id.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class UpdateExchangeBody(
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "imgs") val imgs: List<String>? = null,
    @Json(name = "receivePhone") val receivePhone: String? = null,
    @Json(name = "receiveAddressId") val receiveAddressId: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "receiveAddress") val receiveAddress: String? = null,
    @Json(name = "receiveArea") val receiveArea: String? = null,
    @Json(name = "productRemark") val productRemark: String? = null,
    @Json(name = "receiveProvince") val receiveProvince: String? = null,
    @Json(name = "exchangeId") val exchangeId: Long? = null,
    @Json(name = "buyerMessage") val buyerMessage: String? = null,
    @Json(name = "receiveName") val receiveName: String? = null,
    @Json(name = "receiveCity") val receiveCity: String? = null
)
