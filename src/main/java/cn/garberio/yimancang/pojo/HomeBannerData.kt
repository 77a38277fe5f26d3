package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A banner: its image, the in-app path or web url it opens, and the background color of the header behind it.
 */
data class HomeBannerData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "paths") val paths: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "color") val color: String? = null
)
