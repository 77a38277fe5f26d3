package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One entry of ReviewListVo.data with its reviews.
 */
data class ReviewListData(
    @Json(name = "reviewsDtos") val reviewsDtos: List<ReviewsDtosItem>? = null
)
