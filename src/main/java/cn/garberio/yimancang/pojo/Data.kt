/*
 * Holds one record as an immutable data class that nests a DotDto and a UserInformationDTO beside
 * flat id, price and timestamp fields.
 */
package cn.garberio.yimancang.pojo

/**
 * Every property defaults to null, so Data() builds with no arguments and any field can be left
 * out.
 */
data class Data(
    val dotDto: DotDto? = null,
    val code: String? = null,
    val joinNum: Int? = null,
    val updateAt: Long? = null,
    val sort: Int? = null,
    val title: String? = null,
    val userInformationDTO: UserInformationDTO? = null,
    val userId: Int? = null,
    val pictures: String? = null,
    val video: String? = null,
    val content: String? = null,
    val createAt: Long? = null,
    val dotId: Int? = null,
    val deleted: Boolean? = null,
    val price: Double? = null,
    val showPrice: Double? = null,
    val id: Int? = null,
    val status: Int? = null
)
