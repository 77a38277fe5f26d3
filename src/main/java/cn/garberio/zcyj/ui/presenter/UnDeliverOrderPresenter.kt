/*
 * Loads order lists and submits shipment details through HttpApi for the current merchant, passing
 * results to UnDeliverOrderMvpView. A deliver request is bracketed by onPost/onPostEnd, and only a
 * 200 code counts as success.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.DeliverProductBody
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.ui.mvpview.UnDeliverOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class UnDeliverOrderPresenter @Inject constructor(var api: HttpApi) : BasePresenter<UnDeliverOrderMvpView>() {

    /**
     * Serves two lists from one request: type 20 routes the result to getOrder2Success, and any
     * other type routes it to getOrderSuccess. Errors only reach HttpErrorHelper.
     */
    fun getOrders(page: Int, type: Int) {
        api.queryOrder(QueryOrderBody(type, 20, page, merchantId = GenApp.merchantId)).runOnMainThread().subscribeX({
            if (type==20){
                mvpView?.getOrder2Success(it)
            }else{
                mvpView?.getOrderSuccess(it)
            }
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * The four strings go into DeliverProductBody in exactly this positional order, so their order
     * matters.
     */
    fun deliver(orderId: String, logsticsName: String,shipperCode:String,logsticsNum:String) {
        mvpView?.onPost("请稍等")
        api.deliverProduct(DeliverProductBody(orderId,logsticsName,shipperCode,logsticsNum)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()

            if (it.code!=200){
                ToastUtil.showShort(it.message!!)
            }else{
                mvpView?.deliverSuccess()
            }
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
