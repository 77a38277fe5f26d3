package cn.garberio.yimancang.pojo

//评论列表bean
data class CommentListVo(
    val total: Int? = null,
    val code: Int? = null,
    val data: List<CommentDataItem>? = null,
    val success: Boolean? = null,
)
