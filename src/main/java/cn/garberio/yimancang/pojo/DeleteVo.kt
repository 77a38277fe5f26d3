/*
 * Result of a delete call: numeric code, success flag and message, each null when absent.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class DeleteVo(@Json(name = "code") val code: Int? = null,
                    @Json(name = "success")val success: Boolean? = null,
                    @Json(
                            name = "message") val message: String? = null)
