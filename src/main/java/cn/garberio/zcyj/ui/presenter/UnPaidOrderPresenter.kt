/*
 * Fetches one page of orders with status 0 for the current merchant from HttpApi and hands the
 * result to the attached view. The caller drives paging by passing the page number, and each page
 * holds up to 20 orders.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.ui.mvpview.UnPaidOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnPaidOrderPresenter @Inject constructor(var api: HttpApi) :BasePresenter<UnPaidOrderMvpView>(){

    fun getOrders(page:Int) {
        api.queryOrder(QueryOrderBody(status = 0, pageSize = 20, page = page, mmid = GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    // The safe call drops the result without error when no view is attached.
                    mvpView?.getOrderSucess(it)
                },Consumer {e->
                    HttpErrorHelper.ofMsg(e)
                })
    }
}
