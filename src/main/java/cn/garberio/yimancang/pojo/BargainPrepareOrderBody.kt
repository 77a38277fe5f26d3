/*
 * Request body for preparing a bargain order: the user, the shop, the bargain join being bought,
 * the quantity and a type code.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BargainPrepareOrderBody(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "merchantId") val merchantId: Int? = null,
    @Json(name = "bargainUserJoinId") val bargainUserJoinId: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "type") val type: Int? = null
)
