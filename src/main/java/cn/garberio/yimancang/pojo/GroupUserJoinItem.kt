package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * An open group of the product: who opened it, how many people it still needs and when it ends.
 */
data class GroupUserJoinItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "requiredNumber") val requiredNumber: Int? = null,
    @Json(name = "endTime") val endTime: Long? = null,
    @Json(name = "groupRecordList") val groupRecordList: List<GroupRecordListItem>? = null
)
