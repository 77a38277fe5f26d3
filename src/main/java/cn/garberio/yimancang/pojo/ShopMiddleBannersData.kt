package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 店铺首页中部广告
 */
data class ShopMiddleBannersData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "sort")
    val sort: Int? = null
)
