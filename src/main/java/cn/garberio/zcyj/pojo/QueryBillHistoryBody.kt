/*
 * Moshi-mapped request body that pages a merchant's bill history by history id, offset and limit.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class QueryBillHistoryBody(
    @Json(name = "merchantId")
    val merchantId: Int?=null,
    @Json(name = "historyId")
    val historyId: Long?=null,
    @Json(name = "offset")
    val offset: Int?=null,
    @Json(name = "limit")
    val limit: Int?=null
)
