/*
 * Describes one product entry inside a package update, mapped to JSON by Moshi.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * All four fields are optional: productId is an Int and discount is a Double.
 */
data class UpdatePackageProductsItem(

    @Json(name = "skus")
    val skus: String? = null,

    @Json(name = "productId")
    val productId: Int? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "discount")
    val discount: Double? = null
)
