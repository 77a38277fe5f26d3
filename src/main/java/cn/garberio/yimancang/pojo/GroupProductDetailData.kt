package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * A group-buy product with its open groups.
 */
data class GroupProductDetailData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "productId") val productId: Long? = null,
    @Json(name = "aliasId") val aliasId: String? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "cover") val cover: String? = null,
    @Json(name = "bannerUrls") val bannerUrls: List<String>? = null,
    @Json(name = "videoUrls") val videoUrls: List<String>? = null,
    @Json(name = "priceStr") val priceStr: String? = null,
    @Json(name = "showPriceStr") val showPriceStr: String? = null,
    @Json(name = "soldNumber") val soldNumber: Int? = null,
    @Json(name = "paramterMap") val paramterMap: String? = null,
    @Json(name = "desc") val desc: String? = null,
    @Json(name = "productSkus") val productSkus: List<ProductSkusItem>? = null,
    @Json(name = "attrs") val attrs: List<AttrsItem>? = null,
    @Json(name = "platformGuaranteeDtoList") val platformGuaranteeDtoList: List<GuaranteesItem>? = null,
    @Json(name = "logisticsServices") val logisticsServices: List<LogisticsServicesItem>? = null,
    @Json(name = "collection") val collection: Boolean? = null,
    @Json(name = "collectionId") val collectionId: Int? = null,
    @Json(name = "buyLimitNum") val buyLimitNum: Int? = null,
    @Json(name = "endTime") val endTime: Long? = null,
    @Json(name = "groupUserJoinList") val groupUserJoinList: List<GroupUserJoinItem>? = null
)
