/*
 * Carries the launch-screen ads: the envelope's data is a list of SplashData, each pairing an
 * image address with a target url and an id.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 启动页广告
 */
data class SplashVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<SplashData>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

data class SplashData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "url")
    val url: String? = null
)
