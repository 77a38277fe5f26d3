/*
 * Fetches one page of orders for the current merchant, filtered by states = 100, and passes the
 * raw reply to the view without checking its code.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.ui.mvpview.CanceledOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class CanceledOrderPresenter @Inject constructor( var api: HttpApi) : BasePresenter<CanceledOrderMvpView>() {

    /**
     * Unlike the brand list, page is sent as it is with size 20 rather than multiplied. On failure
     * only HttpErrorHelper runs, and the view gets no callback.
     */
    fun getOrders(page:Int){
        api.queryOrder(QueryOrderBody(states = 100, merchantId =GenApp.merchantId, size =20, page =page ))
            .runOnMainThread()
            .subscribeX({
                mvpView?.getOrderSuccess(it)
            },{
                HttpErrorHelper.ofMsg(it)
            })

    }

}
