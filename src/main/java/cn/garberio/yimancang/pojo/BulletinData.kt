/*
 * One bulletin with its title, cover image, author and content; updateAt is a Long timestamp, and
 * any field may be missing.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class BulletinData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "cover") val cover: String? = null,
    @Json(name = "author") val author: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "updateAt") val updateAt: Long? = null
)
