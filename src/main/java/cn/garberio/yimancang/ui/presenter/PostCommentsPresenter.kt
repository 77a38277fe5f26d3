/*
 * Loads and adds comments for one post by sending an HttpApi request, switching the result to the
 * main thread and passing it straight to the view, while failures go to HttpErrorHelper.ofMsg.
 * Neither method calls onPost or onPostEnd or checks the response code.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddCommentVo
import cn.garberio.yimancang.pojo.PostCommentListBody
import cn.garberio.yimancang.ui.mvpview.PostCommentsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class PostCommentsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<PostCommentsMvpView>() {

    fun getPostCommentList(postId: Long, parentId: Int, page: Int){
        // 20 rows per page
        api.getPostCommentList(PostCommentListBody(postId, parentId, page * 20, 20)).runOnMainThread().subscribeX({
            mvpView?.getCommentList(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }
    fun addTpostComment(postId: Long, content: String, parentId: Int){
        // The author id is GenApp.UID converted to Long; the raw reply goes to the view without a
        // code check.
        api.addTpostComment(AddCommentVo(postId,content, GenApp.UID.toLong(),parentId)).runOnMainThread().subscribeX({
            mvpView?.getAddComment(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }


}
