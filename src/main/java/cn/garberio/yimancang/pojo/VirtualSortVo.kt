/*
 * Wraps the home page's service categories; unlike the other envelopes, it also has a total count
 * beside the data list.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class VirtualSortVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<VirtualSortData>? = null,
    @Json(name = "total")
    val total: Int? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
