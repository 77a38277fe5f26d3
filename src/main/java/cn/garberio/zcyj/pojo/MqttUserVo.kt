package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * Desc: 服务的mqtt登录鉴权类
 */
data class MqttUserVo(

    /**
     * 密码
     */
    @Json(name = "password")
    val password: String? = null,
    /**
     * 主题
     */
    @Json(name = "topic")
    val topic: String? = null,
    /**
     * 用户名
     */
    @Json(name = "username")
    val username: String? = null

)
