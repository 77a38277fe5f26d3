package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Product query of a shop: price range, category, brand, tags and status filters, then limit and
 * offset. Null fields are left out of the body.
 */
data class QueryProductsBody(
    @Json(name = "minPrice") val minPrice: Double? = null,
    @Json(name = "maxPrice") val maxPrice: Double? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "categoryId") val categoryId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "brandId") val brandId: Int? = null,
    @Json(name = "alias") val alias: String? = null,
    @Json(name = "topping") val topping: Int? = null,
    @Json(name = "tags") val tags: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "offset") val offset: Int? = null
)
