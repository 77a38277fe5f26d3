package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Stock of one product sku: its number (货号), name, spec and count, with the operator's name.
 */
data class StocksBean(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "attrName") val attrName: String? = null,
    @Json(name = "cover") val cover: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null
)
