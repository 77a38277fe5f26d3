/*
 * Maps a JSON object of access and bucket settings to read-only string properties through Moshi.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so a missing key stays null.
 */
data class AliOssData(

    @Json(name = "accessid")
    val accessid: String? = null,

    @Json(name = "bucketName")
    val bucketName: String? = null,

    @Json(name = "endpoint")
    val endpoint: String? = null,

    @Json(name = "accesskey")
    val accesskey: String? = null,

    @Json(name = "expire")
    val expire: String? = null,

    @Json(name = "region")
    val region: String? = null,

    @Json(name = "token")
    val token: String? = null
)
