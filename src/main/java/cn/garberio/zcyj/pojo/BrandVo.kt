/*
 * Wraps a brand-list response: a total, a status code, a success flag, a message and the BrandData
 * items, each null when its key is absent.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class BrandVo(
    @Json(name = "total") val total: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<BrandData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
