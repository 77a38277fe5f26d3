/*
 * Carries session fields bound to same-named JSON keys; all four are nullable and stay null when
 * their key is absent.
 */
package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

data class LiveSession(
    @Json(name = "mqttId")
    val mqttId: String? = null,
    @Json(name = "chatSessionId")
    val chatSessionId: Int? = null,
    @Json(name = "mqttTopic")
    val mqttTopic: String? = null,
    @Json(name = "mqttStatus")
    val mqttStatus: Boolean? = null
)
