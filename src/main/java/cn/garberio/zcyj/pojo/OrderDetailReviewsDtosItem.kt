/*
 * Holds one review record as Moshi reads it from JSON, binding each property to the key named in
 * its @Json annotation. Every property is nullable with a null default, so a key missing from the
 * payload leaves that property null instead of failing to parse.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * As a data class, equals, hashCode and copy cover every property, so two items are equal only
 * when all fields match, nulls included; updateAt and createAt are read as Long, while uid, id,
 * skuId, merchantId and merchantAdminId are Int.
 */
data class OrderDetailReviewsDtosItem(
    @Json(name = "uavater")
    val uavater: String? = null,

    @Json(name = "uname")
    val uname: String? = null,

    @Json(name = "productCover")
    val productCover: String? = null,

    @Json(name = "orderId")
    val orderId: String? = null,

    @Json(name = "updateAt")
    val updateAt: Long? = null,

    @Json(name = "createAt")
    val createAt: Long? = null,

    @Json(name = "productName")
    val productName: String? = null,

    @Json(name = "imgUrl")
    val imgUrl: String? = null,

    @Json(name = "skuName")
    val skuName: String? = null,

    @Json(name = "uid")
    val uid: Int? = null,

    @Json(name = "merchantAdminId")
    val merchantAdminId: Int? = null,

    @Json(name = "des")
    val des: String? = null,

    @Json(name = "deleted")
    val deleted: Boolean? = null,

    @Json(name = "merchantId")
    val merchantId: Int? = null,

    @Json(name = "logisticsScore")
    val logisticsScore: Int? = null,

    @Json(name = "merchantAdminAvater")
    val merchantAdminAvater: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "skuScore")
    val skuScore: Int? = null,

    @Json(name = "reply")
    val reply: String? = null,

    @Json(name = "skuId")
    val skuId: Int? = null,

    @Json(name = "productAliasId")
    val productAliasId: String? = null,

    @Json(name = "merchantAdminName")
    val merchantAdminName: String? = null,

    @Json(name = "status")
    val status: Int? = null
)
