package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 论坛公告
 */
data class NoticeData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
