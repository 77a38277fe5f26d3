package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Reply of joining or opening a group buy; data.id is the group discount id.
 */
data class AddGroupVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val `data`: GroupListData? = null,
    @Json(name = "success") val success: Boolean? = null
)
