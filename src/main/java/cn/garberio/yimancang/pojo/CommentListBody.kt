/*
 * Groups two identifiers with offset and limit paging values, all of them mutable, non-null Ints.
 */
package cn.garberio.yimancang.pojo

data class CommentListBody(
    var mutualId: Int,
    var parentId: Int,
    var offset: Int,
    var limit: Int)
