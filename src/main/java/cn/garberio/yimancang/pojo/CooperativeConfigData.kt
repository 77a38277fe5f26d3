package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

/**
 * One recharge option; isChecked marks the option chosen on the screen.
 */
data class CooperativeConfigData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "money") val money: Double? = null,
    @Json(name = "point") val point: Double? = null,
    @Json(name = "days") val days: Int? = null,
    @Json(name = "isChecked") var isChecked: Boolean = false
)
