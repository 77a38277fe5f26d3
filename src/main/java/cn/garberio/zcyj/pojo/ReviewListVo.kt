package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Reviews come grouped: each data entry holds a list of reviewsDtos.
 */
data class ReviewListVo(
    @Json(name = "total") val total: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<ReviewListData>? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
