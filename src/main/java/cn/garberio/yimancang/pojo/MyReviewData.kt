package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 我的评价
 */
data class MyReviewData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    @Json(name = "productName")
    val productName: String? = null,
    @Json(name = "productCover")
    val productCover: String? = null,
    @Json(name = "skuAttrsName")
    val skuAttrsName: String? = null,
    @Json(name = "des")
    val des: String? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "star")
    val star: Int? = null,
    @Json(name = "uname")
    val uname: String? = null,
    @Json(name = "uavater")
    val uavater: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
