/*
 * Flat record for a dot, with company, owner and member counts, name, logo and coordinates.
 */
package cn.garberio.yimancang.pojo

data class DotDto(
        val companyId: Int? = null,
        val address: String? = null,
        val deleted: Boolean? = null,
        val dotName: String? = null,
        val lng: Double? = null,
        val logo: String? = null,
        val updateAt: Long? = null,
        val id: Int? = null,
        val dotMember: Int? = null,
        val userId: Int? = null,
        val lat: Double? = null,
        val createAt: Long? = null
)
