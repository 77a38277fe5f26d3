package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 首页滚动的下单动态
 */
data class OrderRollData(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "productName")
    val productName: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
