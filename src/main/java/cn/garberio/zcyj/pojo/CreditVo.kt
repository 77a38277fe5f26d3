/*
 * Same envelope as the list wrappers, but data is a single CreditData rather than a list.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class CreditVo(

    @Json(name = "total") 
    val total: Int? = null,
    @Json(name = "code") 
    val code: Int? = null,
    @Json(name = "data") 
    val data: CreditData? = null,
    @Json(name = "success") 
    val success: Boolean? = null
)
