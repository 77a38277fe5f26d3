/*
 * Request body naming a product by its Long id, a user id and a deleted flag.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class InsertCollectionBody(
    @Json(name = "productId") val productId: Long? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "deleted") val deleted: Boolean? = null
)
