package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 抢拍详情
 */
data class SnapDetailBody(
    @Json(name = "aliasId")
    val aliasId: String? = null,
    @Json(name = "flashSaleProductId")
    val flashSaleProductId: Int? = null
)
