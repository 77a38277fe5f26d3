package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 预下单的一个 sku
 */
data class PrepareCartSkuItems(
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null
)
