/*
 * Loads one return or refund application and the order it belongs to, tracks the goods sent back,
 * and lets the user cancel the application or enter the return shipment. Every method sends one
 * request from api and reports through mvpView. Because mvpView may be null, each call on it is
 * skipped when no view is attached. The page loads pair onLoading with onPageSuccess or
 * onDataError. The two actions pair onPost with onPostEnd in both callbacks, so the progress
 * indicator closes whichever one runs.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddRefundLogisticBody
import cn.garberio.yimancang.ui.mvpview.ReturnDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 退款/退货详情: the application, its order, undoing it and the logistics of the goods sent back.
 */
class ReturnDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ReturnDetailMvpView>() {

    fun getReturnDetail(id: Long) {
        // The loading state is set before the request, and both callbacks below end it, either as
        // a page success or as a data error.
        mvpView?.onLoading()
        api.getReturnDetail(id)
            .runOnMainThread()
            .subscribeX({
                // Code 200 is the only success. Any other code puts the page in its error state
                // and shows the server's message.
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getReturnDetailSuccess(it)
                } else {
                    mvpView?.onDataError()
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getOrderDetail(orderId: String, payId: String) {
        // No loading state is set here, so an order that fails to load only shows a message and
        // leaves the page as it was.
        api.getOrderDetail(orderId, payId)
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.getOrderDetailSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * A reply without data reaches the view as an error; a failed request only shows its message.
     */
    fun fetchLogistics(logisticCode: String, orderId: String?) {
        api.fetchLogistics(logisticCode, orderId)
            .runOnMainThread()
            .subscribeX({
                // A 200 reply with null data also goes to onLogisticsError. That callback gets the
                // whole reply, so the view can read its code and message.
                if (it.code == 200 && it.data != null) {
                    mvpView?.onLogisticsData(it.data)
                } else {
                    mvpView?.onLogisticsError(it)
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 撤销申请
     */
    fun cancelReturn(refundId: Long) {
        mvpView?.onPost()
        api.cancelReturn(refundId)
            .runOnMainThread()
            .subscribeX({
                // onPostEnd runs first in both callbacks, so the progress indicator is gone before
                // cancelSuccess or the message runs.
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.cancelSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 寄回商品: the logistics company and number of the goods sent back.
     */
    fun addReturnLogistic(returnBackId: Long, logisticsCompany: String, logisticsNo: String) {
        mvpView?.onPost()
        // The id goes into the body as a string; for example, 42 becomes "42".
        api.addReturnLogistics(AddRefundLogisticBody(returnBackId.toString(), logisticsCompany, logisticsNo))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.deliverSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
