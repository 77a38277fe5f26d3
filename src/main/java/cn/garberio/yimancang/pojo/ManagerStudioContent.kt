/*
 * Carries the studio reply; data holds a single ManagerStudioData object.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 管家工作室
 */
data class ManagerStudioContent(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ManagerStudioData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * Studio record: its id, studioName, a uid and a createAt timestamp stored as a Long.
 */
data class ManagerStudioData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "studioName")
    val studioName: String? = null,
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
