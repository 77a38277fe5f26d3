/*
 * Fetches a shop's flash-sale list and its group-buy list as two independent requests. Each hands
 * a 200 reply to its own view callback and shows the server's message for any other code. Neither
 * request touches the loading or post states, so the caller decides what the page shows while they
 * run.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.QueryGroupBody
import cn.garberio.yimancang.pojo.QuerySnapBody
import cn.garberio.yimancang.ui.mvpview.ShopActivityMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

/**
 * The shop's activities: its flash sales and its group buys.
 */
class ShopActivityPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ShopActivityMvpView>() {

    fun getSnapListV2(merchantId: Int) {
        // Only the first 20 entries from offset 0 are requested, with merchantId naming the shop.
        // There is no page argument, so this call never asks past the first 20.
        subscribeX(runOnMainThread(api.querySnapListV2(QuerySnapBody(0, 20, merchantId))), {
            when (it.code) {
                200 -> mvpView?.querySnapListSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getGroupList(merchantId: Int) {
        subscribeX(runOnMainThread(api.queryNormalGroup(QueryGroupBody(0, 20, merchantId))), {
            when (it.code) {
                200 -> mvpView?.queryGroupListSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
