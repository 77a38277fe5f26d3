package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Order query. The order lists fill different sets of these fields (status/size/page,
 * states/size/page, status/pageSize/page/mmid, status/size/current); null fields are left out of
 * the body.
 */
data class QueryOrderBody(
    @Json(name = "status") val status: Int? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "page") val page: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "states") val states: Int? = null,
    @Json(name = "current") val current: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "mmid") val mmid: Int? = null
)
