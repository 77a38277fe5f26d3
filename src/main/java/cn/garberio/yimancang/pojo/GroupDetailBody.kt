/*
 * Request for one group-buy product's detail, by product alias and group product id, for a user.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class GroupDetailBody(
    @Json(name = "productAliasId") val productAliasId: String? = null,
    @Json(name = "groupProductId") val groupProductId: Int? = null,
    @Json(name = "uid") val uid: Int? = null
)
