/*
 * Loads pages of comments and posts new comments through HttpApi. Each response goes to the
 * attached AllCommentsMvpView, or to HttpErrorHelper.ofMsg on error. No status code is checked
 * here, so every successful response reaches the view as it is.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddCommentBody
import cn.garberio.yimancang.pojo.AddCommentVo2
import cn.garberio.yimancang.pojo.CommentListBody
import cn.garberio.yimancang.pojo.CommentListVo
import cn.garberio.yimancang.ui.mvpview.AllCommentsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class AllCommentsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<AllCommentsMvpView>(){

  /**
   * page is zero-based: page 0 asks for offset 0 and page 2 for offset 40, each with a limit of
   * 20.
   */
  fun getComment(mutualId: Int, parentId: Int, page: Int) {
    // offset and limit for pages of 20 comments
    subscribeX(api.getCommentList(CommentListBody(mutualId, parentId, page * 20, 20)).runOnMainThread(),
      {
        mvpView?.getCommentList(it)
      }, {
        HttpErrorHelper.ofMsg(it)
      })
  }

  fun getAddComment(mutualId: Int,content: String,parentId: Int){
    // The author id is not a parameter; it is GenApp.UID as read at call time.
    subscribeX(api.getAddComment(AddCommentBody(mutualId, content, GenApp.UID,parentId)).runOnMainThread(),
      {
        mvpView?.getAddComment(it)
      }, {
        HttpErrorHelper.ofMsg(it)
      })
  }
}
