/*
 * Fetches the tracking of one shipment and reports either the data or an error to the view, ending
 * the loading state in every case.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.LogicsticsDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 物流详情; with neither code nor order id the backend answers the user's latest logistics.
 */
class LogicsticsDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<LogicsticsDetailMvpView>() {

    fun fetchLogistics(logisticCode: String?, orderId: String?) {
        mvpView?.onLoading()
        api.fetchLogistics(logisticCode, orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                // onPageSuccess runs before the code is checked, so even a failed reply clears the
                // loading state; the reply goes to onLogisticsError when the code is not 200 or
                // data is null.
                mvpView?.onPageSuccess()
                if (it.code == 200 && it.data != null) {
                    mvpView?.onLogisticsData(it.data)
                } else {
                    mvpView?.onLogisticsError(it)
                }
            }, Consumer {
                mvpView?.onPageSuccess()
                // A failed request passes null, as there is no reply to show.
                mvpView?.onLogisticsError(null)
                HttpErrorHelper.ofMsg(it)
            })
    }
}
