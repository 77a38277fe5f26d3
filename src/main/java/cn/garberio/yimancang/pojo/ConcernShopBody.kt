package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

//店铺
data class ConcernShopBody(
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "offset")
    val offset: Int? = null

)
