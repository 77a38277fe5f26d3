/*
 * Loads pages of merchant orders and submits shipment details for an order, forwarding results to
 * AllOrderMvpView. getOrders runs without a progress message and hands the raw response to the
 * view, while deliver wraps its request in onPost and onPostEnd and reports deliverSuccess only
 * for code 200.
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
import cn.garberio.zcyj.ui.mvpview.AllOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class AllOrderPresenter @Inject constructor(var api : HttpApi) :BasePresenter<AllOrderMvpView>(){


    fun getOrders(page:Int){

        // The merchant id comes from GenApp and the page argument is passed through unchanged; the
        // response code is not checked here, so the view must inspect it.
        api.queryOrder(QueryOrderBody(-1,20,page,merchantId = GenApp.merchantId)).runOnMainThread().subscribeX({
            mvpView?.getOrderSuccess(it)
        },{HttpErrorHelper.ofMsg(it)})
    }

    fun deliver(orderId : String,logsticsName : String,shipperCode : String,logsticsNum : String){
        mvpView?.onPost("请稍等")
        api.deliverProduct(DeliverProductBody(orderId,logsticsName,shipperCode,logsticsNum)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code != 200){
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
