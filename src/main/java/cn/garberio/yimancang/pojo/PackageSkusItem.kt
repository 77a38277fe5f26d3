package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 套餐里的一个 sku：套餐价为 price + discount（discount 为负数的优惠）
 */
data class PackageSkusItem(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "skuId")
    val skuId: Int? = null,
    @Json(name = "productId")
    val productId: Long? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "itemName")
    val itemName: String? = null,
    @Json(name = "imgUrl")
    val imgUrl: String? = null,
    @Json(name = "attrsNames")
    val attrsNames: String? = null,
    @Json(name = "price")
    val price: BigDecimal? = null,
    @Json(name = "discount")
    val discount: BigDecimal? = null,
    @Json(name = "point")
    val point: BigDecimal? = null
)
