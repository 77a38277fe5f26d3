/*
 * Carries the wallet balance. WalletData holds money, enableMoney and unableMoney as BigDecimal,
 * so amounts avoid binary floating-point rounding once read.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 管家钱包
 */
data class WalletPostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: WalletData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

data class WalletData(
    @Json(name = "money")
    val money: BigDecimal? = null,
    @Json(name = "enableMoney")
    val enableMoney: BigDecimal? = null,
    @Json(name = "unableMoney")
    val unableMoney: BigDecimal? = null
)
