/*
 * Fetches the user's coupons for the given status from HttpApi and passes the response to the
 * attached view. On failure the throwable goes only to HttpErrorHelper.ofMsg, and the view gets no
 * callback.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MyCouponMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MyCouponPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyCouponMvpView>() {

    fun getMyCoupons(status: Int){
        subscribeX(api.getMyCoupons(status).runOnMainThread(),{
            // The call is null-safe, so a response that arrives while mvpView is null is dropped.
            mvpView?.getMyCouponsSuccess(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

}
