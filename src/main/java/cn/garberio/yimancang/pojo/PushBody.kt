package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 推送注册
 */
data class PushBody(
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "versionName")
    val versionName: String? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "versionCode")
    val versionCode: Int? = null,
    @Json(name = "registrationId")
    val registrationId: String? = null
)
