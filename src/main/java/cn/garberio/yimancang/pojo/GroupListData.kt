package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A group-buy offer; productImgUrl may hold several urls joined by commas.
 */
data class GroupListData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "productImgUrl") val productImgUrl: String? = null,
    @Json(name = "groupTitle") val groupTitle: String? = null,
    @Json(name = "priceStr") val priceStr: String? = null,
    @Json(name = "showPriceStr") val showPriceStr: String? = null,
    @Json(name = "originalPrice") val originalPrice: Double? = null,
    @Json(name = "discountMinPrice") val discountMinPrice: Double? = null
)
