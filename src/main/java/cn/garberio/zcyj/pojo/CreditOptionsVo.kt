/*
 * Wraps a list response, with a success flag, code and total around a list of CreditOptionsData
 * records.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class CreditOptionsVo(

    @Json(name = "total") 
    val total: Int? = null,
    @Json(name = "code") 
    val code: Int? = null,
    @Json(name = "data") 
    val data: List<CreditOptionsData>? = null,
    @Json(name = "success") 
    val success: Boolean? = null
)
