package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 店铺首页轮播
 */
data class ShopHomeBannerVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<HomeBannerData>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
