/*
 * Holds a result with a code, success flag and message, where the data field holds a nested
 * PreRefundsData object.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class PreRefundsPostVo(

    @Json(name = "code")
	val code: Int? = null,

    @Json(name = "success")
	val success: Boolean? = null,

    @Json(name = "data")
	val data: PreRefundsData? = null,

    @Json(name = "message")
	val message: String? = null
)
