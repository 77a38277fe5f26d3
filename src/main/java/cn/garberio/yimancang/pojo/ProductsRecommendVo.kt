package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 商品列表（推荐、新品、同类、店铺商品、搜索）
 */
data class ProductsRecommendVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<ProductsData>? = null,
    @Json(name = "total")
    val total: Int? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
