/*
 * Carries the latest-release info. VersionData gives the newest version code, a minimum version
 * code, a display name, a change log and a download address, any of which may be null if the
 * server omits it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 最新版本
 */
data class VersionVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: VersionData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

data class VersionData(
    @Json(name = "versionCode")
    val versionCode: Int? = null,
    @Json(name = "versionMinCode")
    val versionMinCode: Int? = null,
    @Json(name = "versionName")
    val versionName: String? = null,
    @Json(name = "changeLog")
    val changeLog: String? = null,
    @Json(name = "downloadUrl")
    val downloadUrl: String? = null
)
