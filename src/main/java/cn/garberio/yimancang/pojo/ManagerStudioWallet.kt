/*
 * Response envelope whose data gives the studio wallet as two separate BigDecimal amounts.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 工作室钱包
 */
data class ManagerStudioWallet(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ManagerStudioWalletData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * enableMoney and unableMoney are independent nullable BigDecimal values; either stays null if its
 * key is absent.
 */
data class ManagerStudioWalletData(
    @Json(name = "enableMoney")
    val enableMoney: BigDecimal? = null,
    @Json(name = "unableMoney")
    val unableMoney: BigDecimal? = null
)
