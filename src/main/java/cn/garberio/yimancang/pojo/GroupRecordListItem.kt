package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A member of an open group.
 */
data class GroupRecordListItem(
    @Json(name = "groupUserJoinId") val groupUserJoinId: Long? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "createAt") val createAt: Long? = null
)
