/*
 * A shop as the server lists it: its id, name and logo url.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CanUseMerchantItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logoUrl") val logoUrl: String? = null
)
