/*
 * Queries posts released by a user with a QueryPostForm built from the user id, GenApp.UID, an
 * offset and a count. tpostQuery fetches one 20-item page and hands it to initPostList.
 * tpostQueryX refetches from offset 0 and hands the result to initPostListX.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.QueryPostForm
import cn.garberio.yimancang.ui.mvpview.MyReleasePostMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MyReleasePostPresenter  @Inject constructor(var api: HttpApi)  : BasePresenter<MyReleasePostMvpView>(){

    fun tpostQuery(userId: Long, page: Int){
        // The offset is page*20 and the count is 20. For example, page 2 asks for items 40 to 59.
        subscribeX(api.tpostQuery(QueryPostForm(userId,
                GenApp.UID,page*20,20)).runOnMainThread(),{
            // onPageSuccess runs before the code check, so a non-200 reply still ends the page
            // state and then shows its message as a toast. A null data list becomes an empty list.
            mvpView?.onPageSuccess()
            if(it.code == 200){
                mvpView?.initPostList(it.data ?: mutableListOf())
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },{
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    // Reloads everything up to the given page in a single request
    fun tpostQueryX(userId: Long, page: Int){
        subscribeX(api.tpostQuery(QueryPostForm(userId,
                GenApp.UID,0,page*20)).runOnMainThread(),{
            mvpView?.onPageSuccess()
            if(it.code == 200){
                mvpView?.initPostListX(it.data ?: mutableListOf())
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },{
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
