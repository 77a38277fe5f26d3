package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 发起砍价
 */
data class startBargainBody(
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "bargainId")
    val bargainId: Int? = null,
    @Json(name = "skuId")
    val skuId: Int? = null
)
