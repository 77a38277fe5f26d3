/*
 * Carries the manager bill: data is a list of ManagerBilData entries, one per wallet record.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 管家账单（钱包流水）
 */
data class ManagerBilPostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<ManagerBilData>? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * One bill entry; money is a BigDecimal so amounts keep exact decimals, and createAt is a Long
 * timestamp.
 */
data class ManagerBilData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uid")
    val uid: Int? = null,
    @Json(name = "money")
    val money: BigDecimal? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
