package cn.garberio.zcyj.pojo

import com.squareup.moshi.Json

/**
 * 商家修改手机号
 */
data class ChangePhoneBody (
    @Json(name="merchantAdminId") val merchantAdminId: Int? = null,
    @Json(name="phone") val phone: String? = null,
    @Json(name="code") val code: String? = null,
)
