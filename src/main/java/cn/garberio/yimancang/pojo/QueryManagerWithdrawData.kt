package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 提现记录
 */
data class QueryManagerWithdrawData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "money")
    val money: BigDecimal? = null,
    @Json(name = "bankName")
    val bankName: String? = null,
    @Json(name = "branchName")
    val branchName: String? = null,
    @Json(name = "bankNum")
    val bankNum: String? = null,
    @Json(name = "billId")
    val billId: String? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
