/*
 * Review of exchange exchangeId: a score plus text content, all nullable.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class ExchangesReviewForm(
    @Json(name = "exchangeId") val exchangeId: Long? = null,
    @Json(name = "score") val score: Int? = null,
    @Json(name = "content") val content: String? = null
)
