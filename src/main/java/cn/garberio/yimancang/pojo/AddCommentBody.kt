/*
 * Four non-null, mutable fields; equality and copy come from the data class.
 */
package cn.garberio.yimancang.pojo

data class AddCommentBody(
    var mutualId: Int,
    var content: String,
    var userId: Int,
    var parentId: Int
)
