package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * A shop's pickup points. Absent keys parse as null, so data may be null, not empty.
 */
data class SinceLiftVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<SinceLiftBean>? = null,
    @Json(name = "message") val message: String? = null
)
