package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Reply to a write that carries no data: only code and message are read.
 */
data class ResultVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null
)
