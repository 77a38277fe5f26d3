package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * position 3 and 4 place the banner left or right under the new-user row.
 */
data class HomeMiddleBannerData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "paths") val paths: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "position") val position: Int? = null
)
