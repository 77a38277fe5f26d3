/*
 * Fetches orders with status 2 the same way as the other order presenters, one page of 20 at a
 * time for GenApp.merchantId, and delivers each page to the attached view.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.ui.mvpview.UnReceiveOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnReceiveOrderPresenter @Inject constructor(var api: HttpApi): BasePresenter<UnReceiveOrderMvpView>() {

    fun getOrders(page:Int) {
        api.queryOrder(QueryOrderBody(status = 2, pageSize = 20, page = page, mmid = GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    // On failure the view gets no callback, because the error goes only to
                    // HttpErrorHelper.ofMsg.
                    mvpView?.getOrderSuccess(it)
                },Consumer { e->
                    HttpErrorHelper.ofMsg(e)
                })
    }
}
