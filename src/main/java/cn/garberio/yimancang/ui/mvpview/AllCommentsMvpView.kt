/*
 * Delivers a loaded comment list and the AddCommentVo2 returned after adding a comment.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentListVo

interface AllCommentsMvpView : MvpView {
    fun getCommentList(it: CommentListVo)
    fun getAddComment(it: AddCommentVo2)
}
