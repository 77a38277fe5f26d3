/*
 * Holds three nullable review counts, each read by Moshi from its matching JSON key.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class ReviewCount(
    @Json(name = "commonNumber")
    val commonNumber: Int? = null,
    @Json(name = "bestNumber")
    val bestNumber: Int? = null,
    @Json(name = "badNumber")
    val badNumber: Int? = null
)
