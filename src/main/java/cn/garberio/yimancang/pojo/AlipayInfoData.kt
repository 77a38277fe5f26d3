/*
 * Holds the Alipay account bound to a user, as the reply inside AlipayInfoVo carries it.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json

data class AlipayInfoData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uid") val uid: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null
)
