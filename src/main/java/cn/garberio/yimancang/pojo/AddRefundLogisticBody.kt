/*
 * Logistics company and logistics number given for refund refundId; all three are Strings.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AddRefundLogisticBody(
    @Json(name = "refundId") val refundId: String? = null,
    @Json(name = "logisticsCompany") val logisticsCompany: String? = null,
    @Json(name = "logisticsNumber") val logisticsNumber: String? = null
)
