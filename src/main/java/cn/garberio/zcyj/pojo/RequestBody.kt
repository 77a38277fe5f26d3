package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Credit application: only the chosen option goes out. Not okhttp3.RequestBody, so it is sent
 * through the JSON converter.
 */
data class RequestBody(
    @Json(name = "creditOptionId")
    val creditOptionId: Int? = null
)
