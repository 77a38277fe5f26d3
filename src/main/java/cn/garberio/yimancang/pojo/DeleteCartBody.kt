/*
 * Request body carrying the integer ids of cart entries to delete.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class DeleteCartBody(
        @Json(name = "ids") val ids: List<Int>? = null)
