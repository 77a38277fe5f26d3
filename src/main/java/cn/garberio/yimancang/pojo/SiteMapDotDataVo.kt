/*
 * Map dot record with name, address, logo, member count, user id, timestamps, deleted flag and
 * coordinates, each nullable with a null default.
 */
package cn.garberio.yimancang.pojo

import java.math.BigDecimal

data class SiteMapDotDataVo(
    val address: String? = null,
    val createAt: Long? = null,
    val deleted: Boolean? = null,
    val dotMember: Int? = null,
    val dotName: String? = null,
    val id: Int? = null,
    val lat: BigDecimal? = null,
    val lng: BigDecimal? = null,
    val logo: String? = null,
    val updateAt: Long? = null,
    val userId: Int? = null
)
