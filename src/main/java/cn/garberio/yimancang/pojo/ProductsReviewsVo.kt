/*
 * Response envelope for product reviews, whose data pairs a ReviewCount summary with a list of
 * ProductReviewsItem entries.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ProductsReviewsVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ProductsReviewsData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * Either part may be null independently.
 */
data class ProductsReviewsData(
    @Json(name = "reviewCount")
    val reviewCount: ReviewCount? = null,
    @Json(name = "productReviews")
    val productReviews: List<ProductReviewsItem>? = null
)
