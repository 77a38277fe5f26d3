/*
 * Describes the user record returned by login, read from JSON through Moshi's @Json names:
 * profile, token and expiry, balances, MQTT credentials, role flags, social-login registration
 * fields and a coupon. Each property is nullable except managerStatus, which is an Int defaulting
 * to 0 (ordinary member). Every property has a default except level.
 */
package cn.garberio.yimancang.pojo

import cn.garberio.zcyj.pojo.MqttUserVo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * point, money and unableMoney are BigDecimal, so amounts keep their exact decimal digits. The Int
 * flags isStudio, isCourier, isNew and isSpecialManager are 0/1 values as the inline comments
 * state, not Booleans.
 */
data class LoginRD(
    @Json(name = "birthday") val birthday: Long? = null,
    @Json(name = "level") val level: Int?,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "inviteCode") val inviteCode: String? = null,
    @Json(name = "point") val point: BigDecimal? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "tokenExpire") val tokenExpire: Long? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "authentication") val authentication: Int? = null,
    @Json(name = "money") val money: BigDecimal? = null,
    @Json(name = "unableMoney") val unableMoney: BigDecimal? = null,
    @Json(name = "mqttUser") val mqttUser: MqttUserVo? = null,
    // 0: 普通会员；1:普通管理 2: 超级管理
    @Json(name = "managerStatus") val managerStatus: Int = 0,

    @Json(name = "shareUrl") val shareUrl: String? = null,

    @Json(name = "needRegister") val needRegister: Boolean? = null,
    @Json(name = "userSocialId") val userSocialId: Int? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "salt") val salt: String? = null,
    // 是否绑定工作室
    @Json(name = "isStudio") val isStudio: Int ? = null,
    @Json(name = "studioShareUrl") val studioShareUrl: String ? = null,
    // 是否开启跑腿
    @Json(name = "isCourier") val isCourier: Int? = null,
    @Json(name = "isNew") val isNew: Int? = null, //1,是新用户  0,非新用户
    @Json(name = "isSpecialManager") val isSpecialManager: Int? = null, //超级管理员1
    @Json(name = "couponDto") val couponDto: PlatCouponItem? = null,
)
