/*
 * Request body naming a user and the bargain join it refers to.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BargainHelpBody(
    @Json(name = "bargainUserJoinId") val bargainUserJoinId: Int? = null,
    @Json(name = "uid") val uid: Int? = null
)
