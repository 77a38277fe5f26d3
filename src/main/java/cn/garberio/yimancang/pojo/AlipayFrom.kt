package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The user's Alipay account for withdrawals, confirmed by an SMS code.
 */
data class AlipayFrom(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null
)
