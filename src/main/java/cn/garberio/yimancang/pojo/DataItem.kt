/*
 * Carries the same flat fields as Data but with no nested DotDto, UserInformationDTO or video;
 * every property is nullable and defaults to null.
 */
package cn.garberio.yimancang.pojo

data class DataItem(
    val code: String? = null,
    val joinNum: Int? = null,
    val updateAt: Long? = null,
    val sort: Int? = null,
    val title: String? = null,
    val userId: Int? = null,
    val pictures: String? = null,
    val content: String? = null,
    val createAt: Long? = null,
    val dotId: Int? = null,
    val deleted: Boolean? = null,
    val price: Double? = null,
    val showPrice: Double? = null,
    val id: Int? = null,
    val status: Int? = null
)
