/*
 * JSON body pairing an id with a quantity, both nullable.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class EditCartBody(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "quantity")
    val quantity: Int? = null
)
