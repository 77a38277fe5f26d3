/*
 * Holds a user's profile and account values in one data class whose properties are all nullable
 * and default to null, so any subset can be given and the rest left absent.
 */
package cn.garberio.yimancang.pojo

/**
 * Being a data class, equality, hashCode, toString and copy cover all twenty-two constructor
 * properties, so two instances with the same values are equal.
 */
data class UserInforDTO(
    val birthday: Long? = null,
    val temporary: Boolean? = null,
    val role: Int? = null,
    val isStudio: Int? = null,
    val gender: String? = null,
    val level: Int? = null,
    val isCourier: Int? = null,
    val avatar: String? = null,
    val isSpecialManager: Int? = null,
    val unableMoney: Double? = null,
    val createAt: Long? = null,
    val ban: Boolean? = null,
    val point: Double? = null,
    val studioShareUrl: String? = null,
    val money: Double? = null,
    val phone: String? = null,
    val managerStatus: Int? = null,
    val inviteCode: String? = null,
    val nickname: String? = null,
    val name: String? = null,
    val shareUrl: String? = null,
    val id: Int? = null
)
