/*
 * Request for a page of bulletins of one type, paged by offset and limit.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BulletinForm(
    @Json(name = "type") val type: Int? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "limit") val limit: Int? = null
)
