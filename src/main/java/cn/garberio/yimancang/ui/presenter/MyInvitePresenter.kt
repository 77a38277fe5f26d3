/*
 * Loads the users invited by the current user and moves the view through its loading, page-success
 * and data-error states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MyInviteMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MyInvitePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyInviteMvpView>() {

    fun getMyInvite(){
        mvpView?.onLoading("")
        subscribeX(api.getInviteUsers().runOnMainThread(),{
            // A reply whose code is not 200 triggers no further view call, so the view keeps the
            // state that onLoading set.
            if (it.code == 200) {
                mvpView?.onPageSuccess()
                mvpView?.getInviteUsersSuccess(it)
            }
        },{
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })

    }

}
