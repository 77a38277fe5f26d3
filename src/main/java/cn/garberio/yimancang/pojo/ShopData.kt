package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 店铺信息；bricksAndMortar 为 true 是实体店
 */
data class ShopData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "logoUrl")
    val logoUrl: String? = null,
    @Json(name = "addressStr")
    val addressStr: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "bricksAndMortar")
    val bricksAndMortar: Boolean? = null,
    @Json(name = "isSubscribe")
    val isSubscribe: Boolean? = null,
    @Json(name = "shopId")
    val shopId: Int? = null,
    @Json(name = "shopName")
    val shopName: String? = null,
    @Json(name = "shopStatus")
    val shopStatus: Int? = null
)
