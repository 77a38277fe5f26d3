package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * The shop admin's reply to a review, signed with the admin's id, name and avatar (the names
 * ReviewsDtosItem reads back).
 */
data class ReplyReviewBody(
    @Json(name = "merchantAdminId") val merchantAdminId: Int? = null,
    @Json(name = "merchantAdminName") val merchantAdminName: String? = null,
    @Json(name = "merchantAdminAvater") val merchantAdminAvater: String? = null,
    @Json(name = "reply") val reply: String? = null
)
