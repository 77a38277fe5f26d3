/*
 * Loads the two banner sets of a shop's home page, the top carousel and the middle ads, as
 * separate requests. Each reports to its own view callback, so a failure of one leaves the other
 * untouched and only shows a message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ShopHomeMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ShopHomePresenter @Inject constructor(var api: HttpApi) : BasePresenter<ShopHomeMvpView>() {

    /**
     * 店铺首页轮播
     */
    fun getShopHomeBanner1(merchantId: Int) {
        // A non-200 code only shows a toast. The view gets no callback, so it keeps whatever
        // banner it showed before.
        subscribeX(runOnMainThread(api.getShopHomeBanner1(merchantId)), {
            when (it.code) {
                200 -> mvpView?.getShopHomeBanner1Success(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 店铺首页中部广告
     */
    fun getMerchantMiddleBaners(merchantId: Int) {
        subscribeX(runOnMainThread(api.getMerchantMiddleBaners(merchantId)), {
            when (it.code) {
                200 -> mvpView?.getMerchantMiddleBanersSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
