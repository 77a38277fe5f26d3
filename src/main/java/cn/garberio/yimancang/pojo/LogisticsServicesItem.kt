/*
 * One logistics service entry with an id, title and description text.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class LogisticsServicesItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "desc") val desc: String? = null
)
