/*
 * Wraps a list response, with a success flag, code and total around a list of CreditLogData
 * entries.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class CreditLogVo(

    @Json(name = "total") 
    val total: Int? = null,
    @Json(name = "code") 
    val code: Int? = null,
    @Json(name = "data") 
    val data: List<CreditLogData>? = null,
    @Json(name = "success") 
    val success: Boolean? = null
)
