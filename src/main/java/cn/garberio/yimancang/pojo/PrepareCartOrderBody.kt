/*
 * Groups uid, merchantId, type and logisticsType codes with a list of PrepareCartSkuItems; every
 * field is nullable and defaults to null.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PrepareCartOrderBody(

	@Json(name = "skuItems")
	val skuItems: List<PrepareCartSkuItems>? = null,

	@Json(name = "uid")
	val uid: Int? = null,

	@Json(name = "merchantId")
	val merchantId: Int? = null,

	@Json(name = "type")
	val type: Int? = null,

	@Json(name = "logisticsType")
	val logisticsType: Int? = null
)
