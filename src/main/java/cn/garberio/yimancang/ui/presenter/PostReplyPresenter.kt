/*
 * Reads the replies of a post page by page and adds new comments. Each success callback hands the
 * whole response to the PostReplyMvpView without checking its code, so the view must handle server
 * errors. Failures only reach HttpErrorHelper, and the view is not told.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddCommentVo
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.PostCommentListBody
import cn.garberio.yimancang.pojo.ReplyListVo
import cn.garberio.yimancang.ui.mvpview.PostReplyMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PostReplyPresenter @Inject
constructor(var api : HttpApi) : BasePresenter<PostReplyMvpView>(){

    // The form gets page*20 and 20, so page 1 sends 20 and 20.
    fun getPostReplyList(postId: Long, parentId: Int,page:Int) {
        subscribeX(api.getPostReplyList(PostCommentListBody(postId, parentId,page*20,20)).runOnMainThread(), Consumer {
            mvpView?.getReplyList(it)
        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        }) }

    fun addTpostComment(postId: Long, content: String, parentId: Int) {
        subscribeX(api.addTpostComment(
                AddCommentVo(postId, content, GenApp.UID.toLong(), parentId)).runOnMainThread(), Consumer {
            mvpView?.getAddComment(it)
        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

}
