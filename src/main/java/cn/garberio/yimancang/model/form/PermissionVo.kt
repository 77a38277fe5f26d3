package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

/**
 * data is true when the user may place an order of the type asked about.
 */
data class PermissionVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val `data`: Boolean? = null,
    @Json(name = "success") val success: Boolean? = null
)
