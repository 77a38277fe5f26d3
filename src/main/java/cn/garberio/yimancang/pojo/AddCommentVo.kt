/*
 * Same shape as AddCommentBody, except postId and userId are Long, not Int.
 */
package cn.garberio.yimancang.pojo

data class AddCommentVo(
    var postId: Long,
    var content: String,
    var userId: Long,
    var parentId: Int
)
