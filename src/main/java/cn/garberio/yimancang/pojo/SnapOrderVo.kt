package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 取消抢拍订单
 */
data class SnapOrderVo(
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "payId")
    val payId: String? = null
)
