/*
 * Sends an exchange id with its logistics company and number; all nullable strings defaulting to
 * null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddExchangeLogisticBody(
    @Json(name = "exchangeId") val exchangeId: String? = null,
    @Json(name = "logisticsCompany") val logisticsCompany: String? = null,
    @Json(name = "logisticsNumber") val logisticsNumber: String? = null
)
