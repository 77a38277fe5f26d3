package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * upUser and inviteUsers share InviteUserSubVo, and points is an exact BigDecimal.
 */
data class InviteData(
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "upUser") val upUser: InviteUserSubVo? = null,
    @Json(name = "inviteUsers") val inviteUsers: List<InviteUserSubVo>? = null,
    @Json(name = "totalInviteNumber") val totalInviteNumber: Int? = null,
    @Json(name = "points") val points: BigDecimal? = null
)
