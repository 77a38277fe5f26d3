/*
 * Loads one page of orders for the current merchant and passes the response to the view. getOrders
 * sends the requested status, a page size of 20 and the page number unchanged as current. Failures
 * go only to HttpErrorHelper, so the view gets no callback.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.ui.mvpview.FinishedOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class FinishedOrderPresenter @Inject constructor(var api: HttpApi) : BasePresenter<FinishedOrderMvpView>() {

    fun getOrders(page: Int, type: Int) {
        subscribeX(runOnMainThread(api.queryOrder(
                QueryOrderBody(status = type,
                        size = 20,
                        current = page,
                        merchantId = GenApp.merchantId
                )
        )), {
            // Status 11 is delivered through getOrderSuccess2, and every other status through
            // getOrderSuccess.
            when (type) {
                11 -> mvpView?.getOrderSuccess2(it)
                else -> mvpView?.getOrderSuccess(it)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

}
