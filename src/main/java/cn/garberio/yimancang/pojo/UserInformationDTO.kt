package cn.garberio.yimancang.pojo

/**
 * 用户信息DTO类
 * @param birthday 生日
 * @param temporary 是否临时
 * @param role 角色
 * @param isStudio 是否工作室
 * @param gender 性别
 * @param level 等级
 * @param isCourier 是否快递
 * @param avatar 头像
 * @param isSpecialManager 是否为特殊管理员
 * @param unableMoney 不能提现的金额
 * @param createAt 创建时间
 * @param ban 是否被封禁
 * @param point 积分
 * @param studioShareUrl 工作室分享链接
 * @param money 可提现金额
 * @param phone 手机号
 * @param managerStatus 管理员状态
 * @param inviteCode 邀请码
 * @param nickname 昵称
 * @param name 姓名
 * @param shareUrl 分享链接
 * @param id 用户ID
 */
data class UserInformationDTO(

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
