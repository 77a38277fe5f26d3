package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 商品的套餐
 */
data class PackageData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "skus")
    val skus: List<PackageSkusItem>? = null
)
