/*
 * Carries a post id, parent id, offset and limit, all non-null and mutable.
 */
package cn.garberio.yimancang.pojo

data class PostCommentListBody(
    var postId: Long,
    var parentId: Int,
    var offset: Int,
    var limit: Int
)
