package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 按地区查询商家的请求体
 */
data class MerchantAddressVo(
    @Json(name = "role")
    val role: Int? = null,
    @Json(name = "province")
    val province: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "area")
    val area: String? = null
)
