package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 商品评价
 */
data class ProductReviewsItem(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uname")
    val uname: String? = null,
    @Json(name = "uavater")
    val uavater: String? = null,
    @Json(name = "des")
    val des: String? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "star")
    val star: Int? = null,
    @Json(name = "skuAttrsName")
    val skuAttrsName: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
