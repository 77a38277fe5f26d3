package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 店铺信息
 */
data class ShopVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ShopData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
