/*
 * Stock rows (StocksBean) of a query; absent keys parse as null, so data may be null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class StocksVo(
    @Json(name = "total") val total: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "data") val data: List<StocksBean>? = null,
    @Json(name = "message") val message: String? = null
)
