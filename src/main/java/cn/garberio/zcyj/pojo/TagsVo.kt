/*
 * Wraps a Moshi-decoded response: a total count, code, success flag and message around a nullable
 * list of TagsData, all defaulting to null.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class TagsVo(@Json(name = "total") val total: Int? = null,
                  @Json(name = "code") val code: Int? = null,
                  @Json(name = "data") val data: List<TagsData>? = null,
                  @Json(name = "success") val success: Boolean? = null,
                  @Json(name = "message") val message: String? = null)
