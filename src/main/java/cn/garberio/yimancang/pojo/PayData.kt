/*
 * Moshi maps the JSON keys payId and orderIds onto these nullable properties.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PayData (
    @Json(name = "payId")
    val payId: String? = null,
    @Json(name = "orderIds")
    val orderIds: List<String>? = null
)
