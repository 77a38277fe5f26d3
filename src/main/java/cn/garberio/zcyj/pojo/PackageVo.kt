package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * The combos (套餐) of one product. Absent keys parse as null, so data may be null, not empty.
 */
data class PackageVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<PackageData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
