/*
 * Request body carrying the integer ids of foot records to delete.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class DeleteFootBody(@Json(name = "ids") val ids: List<Int>? = null)
