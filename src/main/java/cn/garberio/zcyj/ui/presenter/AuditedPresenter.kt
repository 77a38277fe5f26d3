/*
 * Handles orders that have passed review: it loads pages of refund requests and posts the deliver
 * and complete-refund actions through HttpApi. Both actions follow one pattern: onPost shows a
 * wait message, and onPostEnd clears it on every reply or failure. Only a 200 code triggers
 * agreeSuccess, while other codes toast the server message.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.DeliverExchangeBody
import cn.garberio.zcyj.pojo.GetRefundTableBody
import cn.garberio.zcyj.pojo.ReceiveBody
import cn.garberio.zcyj.ui.mvpview.AuditedMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * 已审核订单的逻辑
 */
class AuditedPresenter @Inject constructor(var api: HttpApi):BasePresenter<AuditedMvpView>() {

    /**
     * 获取用户退款申请列表
     */
    fun getRefundTable(page: Int) {
        // Only page varies between calls, and the other two numbers are fixed. No loading state is
        // shown, and the whole reply goes to the view whatever its code.
        api.getRefundTable(GetRefundTableBody(1, page, 20, merchantId = GenApp.merchantId))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.getRefundTable(it)
                }, Consumer {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * 用户点击发货
     */
    fun deliver(id:String,logisticsCompany:String,shipperCode:String,logisticsNum:String){
        mvpView?.onPost("请稍等")
        api.deliverExchange(DeliverExchangeBody(id, logisticsCompany, shipperCode, logisticsNum))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPostEnd()
                    if (it?.code == 200) {
                        mvpView?.agreeSuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }


    /**
     * Sends only the order id and, on success, reuses agreeSuccess as deliver does, so the
     * callback alone does not tell the view which action finished.
     */
    fun completeRefund(id:String){
        mvpView?.onPost("请稍等")
        api.completeRefund(ReceiveBody(id))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPostEnd()
                    if (it?.code == 200) {
                        mvpView?.agreeSuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
