/*
 * Holds one dot record exchanged as JSON through Moshi, each property bound by @Json to the key of
 * the same name.
 */
package cn.garberio.yimancang.pojo

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * All fields are nullable with null defaults; lng and lat are BigDecimal so decimal values stay
 * exact, unlike Double.
 */
data class DotDtoValue(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "userId")
    val userId: Long? = null,
    @Json(name = "dotName")
    val dotName: String? = null,
    @Json(name = "logo")
    val logo: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "lng")
    val lng: BigDecimal? = null,
    @Json(name = "lat")
    val lat: BigDecimal? = null,
    @Json(name = "dotMember")
    val dotMember: Int? = null,
    @Json(name = "createAt")
    val createAt: Long? = null,
    @Json(name = "updateAt")
    val updateAt: Long? = null,
    @Json(name = "deleted")
    val deleted: Boolean? = null
)
