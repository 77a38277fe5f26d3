/*
 * Issues six independent HttpApi requests and hands each response to the MutualHelpDetailMvpView
 * callback of the same name. Every request passes through runOnMainThread and subscribeX, so these
 * methods return nothing and results reach the caller only through the view. No state is kept
 * beyond the injected api and the view from BasePresenter. The safe call on mvpView drops any
 * response that arrives while the view is null.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.CommentListBody
import cn.garberio.yimancang.pojo.ParticipantListBody
import cn.garberio.yimancang.pojo.ParticipationMutualBody
import cn.garberio.yimancang.ui.mvpview.MutualHelpDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class MutualHelpDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MutualHelpDetailMvpView>() {

    fun getMutualDetail(id: Int) {
        api.getMutualDetail(id)
            .runOnMainThread()
            .subscribeX({
                mvpView?.getMutualDetail(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getParticipantList(mutualId: Int, companyId: Int, page:Int) {
        // The page number sets two values: the third argument is page*20 and the fourth is a fixed
        // 20. Page 0 sends 0 and page 3 sends 60. The same pattern is used by getComment and
        // getReplyList.
        api.getParticipantList(ParticipantListBody(mutualId, companyId, page*20, 20))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getParticipantList(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getAllExpress() {
        api.getAllExpressList()
            .runOnMainThread()
            .subscribeX({
                mvpView?.getAllExpressList(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getComment(mutualId: Int, parentId: Int,page:Int) {
        api.getCommentList(CommentListBody(mutualId, parentId, page*20, 20))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getCommentList(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getReplyList(mutualId: Int, parentId: Int,page:Int) {
        // Builds the same CommentListBody as getComment but sends it to a different endpoint and
        // result callback.
        api.getReplyList(CommentListBody(mutualId, parentId, page*20, 20))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getReplyList(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getParticipationMutual(mutualId: Int, userId: Int) {
        api.getParticipationMutual(ParticipationMutualBody(mutualId, userId))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getParticipationMutual(it)
            }, {

            })
    }

}
