package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Tag query of a shop, also used for its articles. Callers page with pageSize/beginNum or with
 * rows/page; null fields are left out of the body.
 */
data class QueryTagsBody(
    @Json(name = "name") val name: String? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "beginNum") val beginNum: Int? = null,
    @Json(name = "rows") val rows: Int? = null,
    @Json(name = "page") val page: Int? = null
)
