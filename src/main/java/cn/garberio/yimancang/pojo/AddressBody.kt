/*
 * Address sent when saving one: name, phone, region parts, street line, whether it is the default,
 * and an Int tag; every field defaults to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddressBody(
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "province") val province: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "area") val area: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "defaultIn") val defaultIn: Boolean? = null,
    @Json(name = "tag") val tag: Int? = null
)
