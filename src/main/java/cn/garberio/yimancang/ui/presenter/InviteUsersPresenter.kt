/*
 * Fetches the current user's profile for the invitation screen and passes a code 200 reply to the
 * view; other codes show the server message and failed requests go to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.InviteUsersMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class InviteUsersPresenter @Inject constructor(var api: HttpApi) : BasePresenter<InviteUsersMvpView>() {

    /**
     * 获取用户信息（邀请链接、邀请码）
     */
    fun getUserInfo() {
        // No loading or busy state is set by this call.
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200)
                    mvpView?.getUserInfoSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
