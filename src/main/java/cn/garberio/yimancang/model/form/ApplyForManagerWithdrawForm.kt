package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A withdrawal to the Alipay account zhifubao held by payName; money is a multiple of 100.
 */
data class ApplyForManagerWithdrawForm(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "money") val money: BigDecimal? = null,
    @Json(name = "payName") val payName: String? = null,
    @Json(name = "zhifubao") val zhifubao: String? = null
)
