/*
 * Pairs a phone string with an integer type for Moshi JSON conversion.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class SendCodeBody(
        @Json(name = "phone") val phone: String? = null,
        @Json(name = "type") val type: Int? = null
)
