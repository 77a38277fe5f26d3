package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * One sku in a combo. skuId is the sku id string sent back as UpdatePackageProductsItem.skus;
 * discount is a var, stored negative, so the combo screen can edit it in place.
 */
data class PackageSkusItem(
    @Json(name = "skuId") val skuId: String? = null,
    @Json(name = "productId") val productId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "imgUrl") val imgUrl: String? = null,
    @Json(name = "attrsNames") val attrsNames: String? = null,
    @Json(name = "discount") var discount: Double? = null
)
