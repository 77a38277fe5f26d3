/*
 * Loads the list of after-sales orders and drives the page states. onLoading comes first,
 * onPageSuccess comes before the data on a 200 reply, and onDataError follows a failing reply or a
 * thrown error.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ExchangeMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 退款/售后: the orders that have a refund, return or exchange.
 */
class ExchangePresenter @Inject constructor(var api: HttpApi) : BasePresenter<ExchangeMvpView>() {

    fun getExchangeOrderList() {
        mvpView?.onLoading()
        // There is no paging: the whole list comes from one call with no arguments.
        api.getExchangeOrderList()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getExchangeOrderListSuccess(it)
                } else {
                    mvpView?.onDataError()
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
