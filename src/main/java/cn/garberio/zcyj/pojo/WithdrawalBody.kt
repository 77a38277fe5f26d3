/*
 * Carries merchant, admin and bank ids plus a money amount under their Moshi JSON names; all four
 * are nullable with null defaults.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class WithdrawalBody(
    @Json(name = "merchantId")

    val merchantId: Int? = null,
    @Json(name = "money")

    val money: Double? = null,
    @Json(name = "merchantAdminId")

    val merchantAdminId: Int? = null,
    @Json(name = "bankId")

    val bankId: Int? = null
)
