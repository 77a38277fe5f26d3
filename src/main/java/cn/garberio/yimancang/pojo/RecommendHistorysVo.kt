/*
 * Response envelope for recommendation records, whose data is a list of RecommendHistoryData
 * entries.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 推荐记录
 */
data class RecommendHistorysVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<RecommendHistoryData>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * One record with its own id and a separate uid, plus a name and phone, free content text, a
 * numeric status and a Long createAt timestamp.
 */
data class RecommendHistoryData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
