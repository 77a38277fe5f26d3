/*
 * Request body carrying a list of ids under the JSON key uids.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class CollectionBody(
    @Json(name = "uids") val uids: List<Int>? = null
)
