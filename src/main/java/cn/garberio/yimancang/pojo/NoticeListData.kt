package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 物流、平台通知
 */
data class NoticeListData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
