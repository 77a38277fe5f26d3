/*
 * Extends MvpView with two callbacks, delivering a ReplyListVo and an AddCommentVo2; the latter is
 * shared with PostCommentsMvpView.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.ReplyListVo

interface PostReplyMvpView : MvpView {
    fun getReplyList(data: ReplyListVo)
    fun getAddComment(data: AddCommentVo2)
}
