/*
 * Holds one option record parsed by Moshi from JSON, with a BigDecimal point amount and Long
 * timestamp fields.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * All fields are nullable and default to null.
 */
data class CreditOptionsData(

    @Json(name = "id") 
    val id: Int? = null,
    @Json(name = "name") 
    val name: String? = null,
    @Json(name = "des") 
    val des: String? = null,
    @Json(name = "point") 
    val point: java.math.BigDecimal? = null,
    @Json(name = "repayTime") 
    val repayTime: Long? = null,
    @Json(name = "createAt") 
    val createAt: Long? = null,
    @Json(name = "updateAt") 
    val updateAt: Long? = null
)
