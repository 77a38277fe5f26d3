/*
 * Moshi-mapped settings holding a merchantId and an adminId, the isSelfLifting and
 * isCommonLogistics flags, and two Double prices; every field is nullable and defaults to null
 * when left out of the constructor.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class UpdateLogisticBody(@Json(name = "merchantId") val merchantId: Int? = null,
                              @Json(name = "isSelfLifting") val isSelfLifting: Boolean? = null,
                              @Json(name = "isCommonLogistics") val isCommonLogistics: Boolean? = null,
                              @Json(name = "logisticsPrice") val logisticsPrice: Double? = null,
                              @Json(name = "fullLogisticsPrice") val fullLogisticsPrice: Double? = null,
                              @Json(name = "adminId") val adminId: Int? = null)
