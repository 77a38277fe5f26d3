/*
 * Loads one page of a shop's products and hands a 200 reply to the view; any other code only shows
 * the server's message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ShopGoodsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ShopGoodsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ShopGoodsMvpView>() {

    /**
     * 店铺的全部商品, 20 a page
     */
    fun getShopGoodsList(merchantId: Int, page: Int) {
        // page is zero-based. Page 0 asks for items 0 to 19, and page 3 starts at offset 60.
        subscribeX(runOnMainThread(api.queryProducts(merchantId = merchantId, offset = page * 20, limit = 20)), {
            when (it.code) {
                200 -> mvpView?.getShopGoodsList(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
