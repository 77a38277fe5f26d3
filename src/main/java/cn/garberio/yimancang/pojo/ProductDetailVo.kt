package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 商品详情
 */
data class ProductDetailVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ProductDetailData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
