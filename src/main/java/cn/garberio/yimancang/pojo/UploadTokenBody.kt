/*
 * Wraps a single optional integer under the JSON key type.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class UploadTokenBody(
    @Json(name = "type") val type: Int? = null
)
