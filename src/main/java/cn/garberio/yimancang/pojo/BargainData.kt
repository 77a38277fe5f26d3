package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A bargain on offer; productImgUrl holds comma-separated image urls.
 */
data class BargainData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "productImgUrl") val productImgUrl: String? = null,
    @Json(name = "bargainTitle") val bargainTitle: String? = null,
    @Json(name = "bargainPrice") val bargainPrice: Double? = null,
    @Json(name = "bargainStockSoldNum") val bargainStockSoldNum: Int? = null,
    @Json(name = "bargainFullStockNum") val bargainFullStockNum: Int? = null
)
