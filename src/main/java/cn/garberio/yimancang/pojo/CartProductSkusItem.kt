/*
 * One sku line inside CartProductItemsItem or BuyProductItemsItem: the quantity of one sku of the
 * aliased product.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CartProductSkusItem(
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "skuId") val skuId: Int? = null,
    @Json(name = "productAliasId") val productAliasId: String? = null
)
