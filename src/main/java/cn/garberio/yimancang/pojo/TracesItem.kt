/*
 * One tracking step: where it was accepted and when, both kept as strings.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class TracesItem(
    @Json(name = "acceptStation") val acceptStation: String? = null,
    @Json(name = "acceptTime") val acceptTime: String? = null
)
