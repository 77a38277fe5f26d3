/*
 * Presenter that turns order-list actions into HttpApi requests and hands the results to an
 * AllOrderMvpView on the main thread. Except for the list and share-code loads, each action calls
 * onPost before the request and onPostEnd in both the success and error branches, so the view's
 * busy state always closes. It then checks for code 200 to pick a view callback, or else toasts
 * the server message. Failures go to HttpErrorHelper.ofMsg, and because mvpView is nullable,
 * callbacks are skipped once the view is detached.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.SnapOrderVo
import cn.garberio.yimancang.ui.mvpview.AllOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class AllOrderPresenter @Inject constructor(var api:HttpApi) : BasePresenter<AllOrderMvpView>(){


    fun getAllOrder(queryType:Int, page:Int, search:String?=null){
        // The offset is page times 20, so page 0 starts at 0 and page 2 starts at 40; a null
        // search sends no query text.
        api.getOrderList(queryType = queryType, query = search, offset = page * 20)
            .runOnMainThread()
            .subscribeX({
                // The response code is not checked here, and onPageSuccess is called before the
                // data is delivered.
                mvpView?.onPageSuccess()
                mvpView?.getAllOrderSuccess(it)
            },{
                // The view is told about the error before the message is shown.
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun cancelOrder(payId:String){
        mvpView?.onPost()
        api.cancelOrder(payId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // Only code 200 counts as success; any other code keeps the view unchanged and
                // only shows the server message.
                if (it.code == 200) {
                    mvpView?.cancelOrderSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 提醒发货
     */
    fun remainDelivery(orderId:String){
        mvpView?.onPost()
        api.remainDelivery(orderId = orderId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    // Success is reported only by this toast, since the view has no callback for
                    // it.
                    ToastUtil.showShort("提醒成功")
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun confirmProduct(orderId: String){
        mvpView?.onPost()
        api.confirmProduct(orderId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.confirmProductSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

     /**
      * Sends 0 as the order type; the three-argument overload below passes one through from the
      * caller.
      */
     fun toPay(payId:String, type:Int){
         mvpView?.onPost()
         api.toPay(payId, type, 0)
             .runOnMainThread()
             .subscribeX({
                 mvpView?.onPostEnd()
                 if (it.code==200){
                     mvpView?.paySuccess()
                 }else{
                     ToastUtil.showShort(it.message!!)
                 }
             },{
                 mvpView?.onPostEnd()
                 HttpErrorHelper.ofMsg(it)
             })
    }
    fun toPay(payId:String, type:Int, orderType: Int){
        mvpView?.onPost()
        api.toPay(payId, type, orderType)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code==200){
                    mvpView?.paySuccess()
                }else{
                    ToastUtil.showShort(it.message!!)
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 删除订单
     */
    fun deleteOrder(orderId:String){
        mvpView?.onPost()
        api.deleteOrder(orderId = orderId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.deleteSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 取消订单
     */
    fun cancalSnapOrder(orderId: String, payId: String) {
        mvpView?.onPost()
        api.shapCancel(SnapOrderVo(orderId = orderId, payId = payId))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // Any response that arrives counts as a cancellation, because no code is checked,
                // unlike cancelOrder.
                mvpView?.cancelOrderSuccess()
            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getShareCode(it: ShareCodeData) {
        // Passes six fields of the ShareCodeData to the request in a fixed order.
        api.getProductShareCode(it.targetId!!, it.targetTitle!!, it.targetImg!!, it.type!!, it.price!!, it.point!!)
            .runOnMainThread()
            .subscribeX({
                // There is no onPost/onPostEnd pair here, so the view shows no busy state while
                // the code loads.
                if (it.code == 200) {
                    mvpView?.getShareCodeSuccess(it)
                } else {
                    // Appends a fixed suffix to the server message.
                    ToastUtil.showShort(it.message + " 获取验证码失败！")
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
