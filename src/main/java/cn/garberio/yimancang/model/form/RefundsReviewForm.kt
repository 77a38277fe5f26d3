/*
 * Review of refund refundId: a score plus text content, all nullable.
 */
package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json

data class RefundsReviewForm(
    @Json(name = "refundId") val refundId: Long? = null,
    @Json(name = "score") val score: Int? = null,
    @Json(name = "content") val content: String? = null
)
