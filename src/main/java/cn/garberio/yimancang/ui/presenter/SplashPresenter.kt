/*
 * Asks once for the start page's picture and hands a 200 reply to the view; no other outcome
 * reaches the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.SplashMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class SplashPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SplashMvpView>() {

    /**
     * The start page's picture. A non-200 reply or an error leaves the view without a callback,
     * so the screen simply runs out its time.
     */
    fun getSplash() {
        api.getSplash().runOnMainThread().subscribeX({
            if (it.code == 200) {
                mvpView?.getSplashSuccess(it)
            }
        }, {
            // A failed request is still reported through HttpErrorHelper, even though the view is
            // left without a callback.
            HttpErrorHelper.ofMsg(it)
        })
    }
}
