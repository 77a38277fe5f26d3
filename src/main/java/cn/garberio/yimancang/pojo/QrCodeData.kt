package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 店铺分享二维码内容，invalidTime 为秒
 */
data class QrCodeData(
    @Json(name = "url")
    val url: String,
    @Json(name = "uid")
    val uid: Int,
    @Json(name = "appName")
    val appName: String,
    @Json(name = "invalidTime")
    val invalidTime: Long
)
