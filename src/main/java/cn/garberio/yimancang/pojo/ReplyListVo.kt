/*
 * Response envelope holding a total count and a list of reply records.
 */
package cn.garberio.yimancang.pojo

data class ReplyListVo(
    val total: Int? = null,
    val code: Int? = null,
    val data: List<ReplyListData>? = null,
    val success: Boolean? = null
)
