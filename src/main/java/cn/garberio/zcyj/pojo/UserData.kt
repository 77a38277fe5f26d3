package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * The signed-in merchant admin: the token for later requests, the shop it runs and its MQTT
 * login (mqttUserDto may be absent).
 */
data class UserData(

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "token")
	val token: String? = null,

	@Json(name = "username")
	val username: String? = null,

	@Json(name = "phone")
	val phone: String? = null,

	@Json(name = "merchant")
	val merchant: UserMerchant? = null,

	@Json(name = "mqttUserDto")
	val mqttUserDto: MqttUserVo? = null
)
