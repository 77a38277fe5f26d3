/*
 * Moshi JSON record of one parameter entry, every field nullable.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Only paramValue is var, so it alone can be reassigned.
 */
data class ParameterMapData(
    @Json(name = "name")val name: String?=null,
    @Json(name = "param")val param: String?=null,
    @Json(name = "paramValue")var paramValue: String?=null,
    @Json(name = "id")val id: Int?=null,
    @Json(name = "key") val key: Int? = null
)
