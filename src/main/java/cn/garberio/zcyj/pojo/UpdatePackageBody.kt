/*
 * Holds the JSON fields for a package update, with each Moshi key spelled the same as its
 * property.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a caller sets only the fields it sends, and products may
 * also hold null entries.
 */
data class UpdatePackageBody(

    @Json(name = "deleteIds")
    val deleteIds: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "products")
    val products: List<UpdatePackageProductsItem?>? = null
)
