/*
 * Request body listing product ids and collection ids for deleting collection entries.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class DeleteCollectionBody(
        @Json(name = "productIds") val productIds: List<Long>? = null,
        @Json(name = "productCollectionId")val productCollectionIds: List<Int>? = null)
