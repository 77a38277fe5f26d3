package cn.garberio.yimancang.model.form

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A studio withdrawal: userId is the studio id, the rest as in ApplyForManagerWithdrawForm.
 */
data class ManagerStudioWithdrawForm(
    @Json(name = "userId") val userId: Int? = null,
    @Json(name = "money") val money: BigDecimal? = null,
    @Json(name = "payName") val payName: String? = null,
    @Json(name = "zhifubao") val zhifubao: String? = null
)
