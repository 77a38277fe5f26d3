package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * The order being confirmed, handed to ConfirmOrderActivity as JSON; flashSaleId is set for a flash sale.
 */
data class ConfirmOrderData(
    @Json(name = "shopList") val shopList: List<ShopListData> = emptyList(),
    @Json(name = "flashSaleId") val flashSaleId: Int? = null
)
