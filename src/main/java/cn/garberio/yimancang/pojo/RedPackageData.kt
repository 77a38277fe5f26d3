package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 支付后可领的红包
 */
data class RedPackageData(
    @Json(name = "redEnvelopeRestLogId")
    val redEnvelopeRestLogId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "reduceMoney")
    val reduceMoney: BigDecimal? = null
)
