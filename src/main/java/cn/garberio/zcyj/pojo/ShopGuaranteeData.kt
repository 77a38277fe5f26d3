/*
 * Moshi maps a JSON object with an id, a title, content, two Long stamps and a deleted flag.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Only id and title are read-only; the other four fields can be reassigned after parsing.
 */
data class ShopGuaranteeData(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "content") var content: String? = null,
        @Json(name = "createAt") var createAt: Long? = null,
        @Json(name = "updateAt") var updateAt: Long? = null,
        @Json(name = "deleted") var deleted: Boolean? = null
)
