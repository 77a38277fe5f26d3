/*
 * Carries the fields for adding a merchant's product in one mutable object.
 */
package cn.garberio.zcyj.pojo

import java.math.BigDecimal

/**
 * Only the nullable fields default to null; all others must be given.
 */
data class AddProductBody(
    var merchantId: Int,
    var alias: String? = null,
    var name: String,
    var brandId: Int? = null,
    var tagIds: String,
    var cover: String,
    var videoUrl: String,
    var imgUrl: String,
    var desc: String,
    var isLimit: Int,
    var limitNum: Int,
    var payRatio: BigDecimal? = null,
    var shouNumber: Int? = null,
    var logisticsId: Int? = null,
    var showPrice: String? = null,
)
