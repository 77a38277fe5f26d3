/*
 * Moshi-mapped pair of a merchantId and an ids string, both nullable.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UpdateGuaranteeBody(@Json(name = "merchantId") val merchantId: Int? = null,
                               @Json(name = "ids") val ids: String? = null)
