/*
 * One item of a package order: a quantity and a discount id.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ComboPrepareSkuItems(
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "discountId") val discountId: Int? = null
)
