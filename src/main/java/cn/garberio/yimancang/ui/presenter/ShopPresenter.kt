/*
 * Loads a shop's basic information for the shop page, and follows or unfollows the shop. Loading
 * the info drives the page state through onLoading, onPageSuccess and onDataError. The follow
 * action drives the post state through onPost and onPostEnd.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ShopMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ShopPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ShopMvpView>() {

    /**
     * 根据商家ID获取商家基本信息
     */
    fun getShopInfo(merchantId: Int) {
        mvpView?.onLoading("")
        subscribeX(runOnMainThread(api.getShopInfo(merchantId)), {
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getShopInfoSuccess(it)
                }
                else -> {
                    // On a non-200 code the page enters its error state with the server's message
                    // as text, and the same message is also shown as a toast.
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            // A failed request has no server message, so the error state gets an empty string and
            // HttpErrorHelper reports the failure.
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 收藏店铺 (subscribe 1) 或取消 (0)
     */
    fun subscribeShop(merchantId: Int, subscribe: Int) {
        mvpView?.onPost()
        // subscribe is passed through unchanged. subscribeSuccess receives nothing from the reply,
        // so the view has to track whether it asked for 1 or 0.
        subscribeX(runOnMainThread(api.subscribeShop(merchantId, subscribe)), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> mvpView?.subscribeSuccess()
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
