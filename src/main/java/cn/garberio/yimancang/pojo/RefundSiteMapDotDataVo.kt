package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 网点列表
 */
data class RefundSiteMapDotDataVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<SiteMapDotDataVo>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
