package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every guarantee the platform offers; ShopGuaranteeData.deleted marks the ones the shop has.
 */
data class ShopGuaranteeVo(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<ShopGuaranteeData>? = null,
    @Json(name = "message") val message: String? = null
)
