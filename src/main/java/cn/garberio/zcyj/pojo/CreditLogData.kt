/*
 * Holds one entry of a JSON list, each property bound by Moshi's @Json to the same-named key;
 * point and the after* balances are BigDecimal, keeping decimal amounts exact.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so callers must null-check each one.
 */
data class CreditLogData(

    @Json(name = "id") 
    val id: Int? = null,
    @Json(name = "userId") 
    val userId: Int? = null,
    @Json(name = "creditId") 
    val creditId: Int? = null,
    @Json(name = "des") 
    val des: String? = null,
    @Json(name = "type") 
    val type: Int? = null,
    @Json(name = "point") 
    val point: java.math.BigDecimal? = null,
    @Json(name = "afterCreditPoint") 
    val afterCreditPoint: java.math.BigDecimal? = null,
    @Json(name = "afterReturnedPoint") 
    val afterReturnedPoint: java.math.BigDecimal? = null,
    @Json(name = "afterNotReturnedPoint") 
    val afterNotReturnedPoint: java.math.BigDecimal? = null,
    @Json(name = "createAt") 
    val createAt: Long? = null,
    @Json(name = "updateAt") 
    val updateAt: Long? = null
)
