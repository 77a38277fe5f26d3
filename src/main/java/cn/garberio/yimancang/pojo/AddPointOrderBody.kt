package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * Top-up order of a recharge config; payType 1 Alipay, 2 WeChat.
 */
data class AddPointOrderBody(
    @Json(name = "configId") val configId: String? = null,
    @Json(name = "payType") val payType: String? = null
)
