package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 提现详情
 */
data class WithdrawDetailVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: QueryManagerWithdrawData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
