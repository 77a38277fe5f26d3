package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Response wrapper of one address (the default address, or the one just saved).
 */
data class AddAddressVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val `data`: DefaultAddress? = null,
    @Json(name = "success") val success: Boolean? = null
)
