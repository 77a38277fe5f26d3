/*
 * Extends MvpView with two callbacks, one for a CommentListVo and one for the AddCommentVo2 result
 * also used by PostReplyMvpView.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentListVo

interface PostCommentsMvpView : MvpView {
    fun getCommentList(data: CommentListVo)
    fun getAddComment(data: AddCommentVo2)
}
