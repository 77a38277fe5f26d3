package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One page of a shop's reviews: size rows of page.
 */
data class QueryReviewBody(
    @Json(name = "size") val size: Int? = null,
    @Json(name = "page") val page: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null
)
