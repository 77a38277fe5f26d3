package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 地图上的一个地点，经度在前
 */
data class MapAddress(
    @Json(name = "longitude")
    val longitude: String? = null,
    @Json(name = "latitude")
    val latitude: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "address")
    val address: String? = null
)
