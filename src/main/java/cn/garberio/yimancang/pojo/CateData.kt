/*
 * A flat category entry as the server sends it: an id and a name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CateData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
)
