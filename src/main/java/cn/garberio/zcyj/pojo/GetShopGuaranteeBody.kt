/*
 * Carries a single merchant id that Moshi maps to the JSON key merchantId.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class GetShopGuaranteeBody(
    @Json(name = "merchantId") val merchantId: Int? = null
)
