/*
 * Requests a bargain product's detail by its product alias and bargain id.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BargainDetailBody(
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "bargainId") val bargainId: Int? = null
)
