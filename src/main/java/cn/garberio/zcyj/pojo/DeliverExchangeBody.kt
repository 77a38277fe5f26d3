/*
 * Moshi-mapped JSON body carrying a string id plus three logistics strings: logisticsName,
 * shipperCode and logisticsNum.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so an instance can be built with any subset of the four fields.
 */
data class DeliverExchangeBody(
        @Json(name = "id")
        val id : String ?= null,
        @Json(name = "logisticsName")
        val logisticsName : String ?= null,
        @Json(name = "shipperCode")
        val shipperCode : String ?= null,
        @Json(name = "logisticsNum")
        val logisticsNum : String ?= null
)
