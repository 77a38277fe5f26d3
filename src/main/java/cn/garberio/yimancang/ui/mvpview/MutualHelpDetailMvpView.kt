/*
 * Extends MvpView with six result callbacks, each taking one non-null payload. Though named like
 * getters, they return Unit, so data flows into the implementer.
 */
package cn.garberio.yimancang.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentListVo
import cn.garberio.yimancang.pojo.ExpressVo
import cn.garberio.yimancang.pojo.MutualDetailVo
import cn.garberio.yimancang.pojo.ParticipantListVo
import cn.garberio.yimancang.pojo.ReplyListVo

interface MutualHelpDetailMvpView : MvpView {
    fun getAllExpressList(data: ExpressVo)
    fun getMutualDetail(data: MutualDetailVo)
    fun getReplyList(data: ReplyListVo)
    fun getCommentList(data: CommentListVo)
    fun getParticipantList(data: ParticipantListVo)
    /**
     * Takes AddCommentVo2, the same type PostCommentsMvpView and PostReplyMvpView receive in
     * getAddComment.
     */
    fun getParticipationMutual(data: AddCommentVo2)
}
