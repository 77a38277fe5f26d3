package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 抢拍商品
 */
data class SnapListData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "productAliasId")
    val productAliasId: String? = null,
    @Json(name = "productName")
    val productName: String? = null,
    @Json(name = "productImgUrl")
    val productImgUrl: String? = null,
    @Json(name = "flashSaleTitle")
    val flashSaleTitle: String? = null,
    @Json(name = "discountMinPrice")
    val discountMinPrice: String? = null,
    @Json(name = "showPrice")
    val showPrice: String? = null,
    @Json(name = "priceStr")
    val priceStr: String? = null,
    @Json(name = "showPriceStr")
    val showPriceStr: String? = null,
    @Json(name = "flashSaleStockNum")
    val flashSaleStockNum: Int? = null,
    @Json(name = "flashSaleFullStockNum")
    val flashSaleFullStockNum: Int? = null,
    @Json(name = "flashSaleStockSoldNum")
    val flashSaleStockSoldNum: Int? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "countdownTime")
    val countdownTime: Long? = null
)
