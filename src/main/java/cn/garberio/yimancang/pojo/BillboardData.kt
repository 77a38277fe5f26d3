/*
 * One billboard entry as the server sends it: a name and a number.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BillboardData(
    @Json(name = "name") val name: String? = null,
    @Json(name = "num") val num: Int? = null
)
