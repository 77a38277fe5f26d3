/*
 * Holds the fields of one comment. Every property is nullable and defaults to null, so any value
 * that is absent stays null.
 */
package cn.garberio.yimancang.pojo

data class CommentItemVo(
    val id: Long? = null,
    val postId: Long? = null,
    val content: String? = null,
    val userId: Long? = null,
    val userAvatar: String? = null,
    val nickName: String? = null,
    val createAt: Long? = null,
    val updateAt: Long? = null,
    val deleted: Boolean? = null
)
