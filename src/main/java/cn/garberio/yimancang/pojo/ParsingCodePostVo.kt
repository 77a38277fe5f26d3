/*
 * Carries share-code parsing; its ParsingCodeData tells the caller who shared, which target was
 * shared and, through the type field, what kind it is.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 分享码解析：type 0 拼团 1、4 砍单 2 秒杀 3 商品 5 团购
 */
data class ParsingCodePostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ParsingCodeData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * targetId is a String whatever the type, and price and point are BigDecimal; every field stays
 * null when absent from the JSON.
 */
data class ParsingCodeData(
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "targetId")
    val targetId: String? = null,
    @Json(name = "targetTitle")
    val targetTitle: String? = null,
    @Json(name = "targetImg")
    val targetImg: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "price")
    val price: BigDecimal? = null,
    @Json(name = "point")
    val point: BigDecimal? = null
)
