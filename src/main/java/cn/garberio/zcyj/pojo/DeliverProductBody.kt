/*
 * Moshi-mapped JSON body with the same four nullable string fields as DeliverExchangeBody: id,
 * logisticsName, shipperCode and logisticsNum.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class DeliverProductBody(
        @Json(name = "id")
        val id : String ?= null,
        @Json(name = "logisticsName")
        val logisticsName : String ?= null,
        @Json(name = "shipperCode")
        val shipperCode : String ?= null,
        @Json(name = "logisticsNum")
        val logisticsNum : String ?= null
)
