/*
 * Presenter that loads and posts reply comments for an AllReplyMvpView. Each request is observed
 * on the main thread and its result is passed straight to the view with no status check, while
 * failures go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddCommentBody
import cn.garberio.yimancang.pojo.CommentListBody
import cn.garberio.yimancang.ui.mvpview.AllReplyMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class AllReplyPresenter @Inject constructor(var api : HttpApi) : BasePresenter<AllReplyMvpView>() {

    fun getReplyList(mutualId: Int,parentId:Int, page:Int){
        // Pages are 20 items, so page 1 asks for offset 20 and limit 20.
        api.getReplyList(CommentListBody(mutualId = mutualId,parentId = parentId, offset = page * 20,limit = 20))
            .runOnMainThread()
            .subscribeX ({
                mvpView?.getReplyList(it)
            }) {
                HttpErrorHelper.ofMsg(it)
            }
    }


    fun getAddComment(mutualId: Int, content: String,parentId:Int){
        // The user ID is read from GenApp.UID at the time of the call.
        api.getAddComment(AddCommentBody(mutualId = mutualId, content = content, userId = GenApp.UID,parentId = parentId))
            .runOnMainThread()
            .subscribeX ({
                mvpView?.getAddComment(it)
            }) {
                HttpErrorHelper.ofMsg(it)
            }
    }
}
