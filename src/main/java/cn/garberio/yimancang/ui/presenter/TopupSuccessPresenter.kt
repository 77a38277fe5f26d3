/*
 * Fetches user info and passes any reply to getUserInfoSuccess without checking its code; errors
 * go only to HttpErrorHelper.ofMsg, so the view gets no failure callback.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.TopupSuccessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class TopupSuccessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<TopupSuccessMvpView>() {

    fun getUserInfo() {
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX({
                mvpView?.getUserInfoSuccess(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

}
