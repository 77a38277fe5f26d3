/*
 * Moshi-mapped brand query body that filters by merchant, name and status.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class QueryBrandBody(
    @Json(name = "merchantId")
    val merchantId: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "limit")
    val limit: Int = 999,
    @Json(name = "offset")
    val offset: Int = 0
)
