/*
 * Redeems a coupon code typed by the user and reports the result to the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ExchangeCouponMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ExchangeCouponPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ExchangeCouponMvpView>() {

    /**
     * 兑换码兑换优惠券
     */
    fun exchangeCoupon(code: String) {
        mvpView?.onPost()
        // The code is sent as given. Only a 200 reply reaches the view and other codes toast the
        // server message; onPostEnd runs first on both paths, so the loading state closes before
        // either.
        api.exchangeCoupon(code)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.exchangeCouponSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
