/*
 * Tracking data: logistic and shipper codes, a state string and the list of TracesItem entries.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class LogisticsData(
    @Json(name = "logisticCode") val logisticCode: String? = null,
    @Json(name = "shipperCode") val shipperCode: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "traces") val traces: List<TracesItem>? = null
)
