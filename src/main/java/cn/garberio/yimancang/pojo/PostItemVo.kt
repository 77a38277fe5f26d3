/*
 * Holds one post's author, text, counters and nested comments, with each field nullable and null
 * by default.
 */
package cn.garberio.yimancang.pojo

/**
 * Only isLikes and likesNum are var, so they can change after the object is built.
 */
data class PostItemVo(
    val commentDtos: List<CommentItemVo>? = null,
    val commentsNum: Int? = null,
    val content: String? = null,
    val createAt: Long? = null,
    val deleted: Boolean? = null,
    val id: Long? = null,
    var isLikes: Int? = null,
    var likesNum: Int? = null,
    val nickName: String? = null,
    val pictures: String? = null,
    val tipoffNum: Int? = null,
    val title: String? = null,
    val updateAt: Long? = null,
    val userAvatar: String? = null,
    val userId: Int? = null
)
