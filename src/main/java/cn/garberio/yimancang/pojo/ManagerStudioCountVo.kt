/*
 * Carries studio statistics nested inside data.studioCountDto, so callers reach todayMoney through
 * two nullable levels.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * 工作室统计
 */
data class ManagerStudioCountVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ManagerStudioCountData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * Wrapper whose only field is the StudioCountDto.
 */
data class ManagerStudioCountData(
    @Json(name = "studioCountDto")
    val studioCountDto: StudioCountDto? = null
)

data class StudioCountDto(
    @Json(name = "todayMoney")
    val todayMoney: BigDecimal? = null
)
