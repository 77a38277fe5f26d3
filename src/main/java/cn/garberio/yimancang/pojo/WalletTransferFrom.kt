package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 余额转账
 */
data class WalletTransferFrom(
    @Json(name = "price")
    val price: BigDecimal? = null,
    @Json(name = "phone")
    val phone: String? = null
)
