/*
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values.
 */
package cn.garberio.yimancang.pojo

data class ParticipantListData (
    val companyId: Int? = null,
    val deleted: Boolean? = null,
    val mutualId: Int? = null,
    val updateAt: Long? = null,
    val id: Int? = null,
    val userInformationDTO: UserInforDTO? = null,
    val userId: Int? = null,
    val createAt: Long? = null
)
