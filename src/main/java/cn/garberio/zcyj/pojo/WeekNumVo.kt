/*
 * Moshi envelope holding a message, a code and a success flag around an optional WeekNumBean;
 * every field is nullable with a null default.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class WeekNumVo(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "data")
    val data: WeekNumBean? = null
)
