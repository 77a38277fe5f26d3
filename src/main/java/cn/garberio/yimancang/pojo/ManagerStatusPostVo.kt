/*
 * Response envelope for manager status, whose data combines a UserInformationDTO with a
 * ManagerAuditRecordDto; either part may be null when the server omits it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * 管家状态：data.userInformationDTO.managerStatus 0 未申请 1、2 申请中 3、4 管家
 */
data class ManagerStatusPostVo(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: ManagerStatusData? = null,
    @Json(name = "success")
    val success: Boolean? = null
)

/**
 * Both parts are nullable and default to null when absent.
 */
data class ManagerStatusData(
    @Json(name = "userInformationDTO")
    val userInformationDTO: UserInformationDTO? = null,
    @Json(name = "managerAuditRecordDto")
    val managerAuditRecordDto: ManagerAuditRecordDto? = null
)

/**
 * Audit record with a numeric status, a reason string and a Long createAt timestamp.
 */
data class ManagerAuditRecordDto(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "reason")
    val reason: String? = null,
    @Json(name = "createAt")
    val createAt: Long? = null
)
