/*
 * Loads pages of merchant and platform coupons and claims a single coupon, forwarding results to
 * the attached view. Every request is moved onto the main thread before subscribing. On success
 * the data goes to mvpView, which is skipped when no view is attached, and any error goes to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.CouponCenterMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class CouponCenterPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<CouponCenterMvpView>() {

    fun getShopCoupons(page: Int) {
        // The first argument is page times 20 (page 2 gives 40) and the second is fixed at 20;
        // getPlatCoupons pages the same way.
        api.getMerchantCoupons(page*20, 20)
            .runOnMainThread()
            .subscribeX({
                mvpView?.getShopCouponSuccess(it)
            },{
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getPlatCoupons(page: Int) {
        api.getPlatCoupons(page*20, 20)
            .runOnMainThread()
            .subscribeX({
                mvpView?.getPlatCouponSuccess(it)
            },{
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getCoupon(couponId: Int) {
        mvpView?.onPost()
        api.getCoupon(couponId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                ToastUtil.showShort(it.message!!)
                mvpView?.getCouponSuccess()
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
