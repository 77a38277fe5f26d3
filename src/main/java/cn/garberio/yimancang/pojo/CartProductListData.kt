package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One shop's lines in the cart; CartConfirmOrderActivity gets the chosen ones as JSON.
 */
data class CartProductListData(
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "merchantName") val merchantName: String? = null,
    @Json(name = "productSkuList") val productSkuList: List<CartProductSkuData> = emptyList(),
    @Json(name = "cartIds") val cartIds: List<Int> = emptyList()
)
