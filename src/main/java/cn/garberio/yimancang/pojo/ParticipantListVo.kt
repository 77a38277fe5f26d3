/*
 * Wraps a nullable list of ParticipantListData alongside nullable total, code and success fields.
 */
package cn.garberio.yimancang.pojo

data class ParticipantListVo (
    val total: Int? = null,
    val code: Int? = null,
    val data: List<ParticipantListData>? = null,
    val success: Boolean? = null
)
