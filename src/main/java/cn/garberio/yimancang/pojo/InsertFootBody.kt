/*
 * Request body pairing a product id and user id with deleted and collection flags, all optional.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class InsertFootBody(
    @Json(name = "deleted") val deleted: Boolean? = null,
    @Json(name = "productId") val productId: Long? = null,
    @Json(name = "collection") val collection: Boolean? = null,
    @Json(name = "uid") val uid: Int? = null
)
