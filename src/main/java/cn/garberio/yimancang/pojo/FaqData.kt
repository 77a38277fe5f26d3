/*
 * One FAQ together with its answer, as the detail reply carries it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class FaqData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "question") val question: String? = null,
    @Json(name = "answer") val answer: String? = null
)
