/*
 * Drives the unpaid-orders tab: it pages the list and lets the user cancel an order, cancel a
 * flash-sale order or pay. Loading the list updates the page state. Each action wraps its request
 * in onPost and onPostEnd, so the progress indicator closes whether a reply or an error arrives.
 * Both cancel paths report through the same cancelOrderSuccess, so the view treats them alike.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.SnapOrderVo
import cn.garberio.yimancang.ui.mvpview.UnpaidOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 待付款 (queryType 1): list, pay, cancel.
 */
class UnpaidOrderPresenter @Inject constructor(var api: HttpApi) : BasePresenter<UnpaidOrderMvpView>() {

    fun getUnpaidOrderListData(page: Int = 0, query: String? = null) {
        // The offset is page * 20, so page 1 starts at entry 20. query is passed on as given, null
        // included.
        api.getOrderList(1, query, page * 20)
            .runOnMainThread()
            .subscribeX(Consumer {
                // Every reply that arrives counts as a page success. Its code is not checked, so
                // non-200 replies also reach getOrderSuccess.
                mvpView?.onPageSuccess()
                mvpView?.getOrderSuccess(it)
            }, Consumer {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun cancelOrder(payId: String) {
        mvpView?.onPost()
        api.cancelOrder(payId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.cancelOrderSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 取消抢购订单
     */
    fun cancalSnapOrder(orderId: String, payId: String) {
        mvpView?.onPost()
        // A flash-sale order is cancelled with a body holding both ids rather than by payId alone.
        // Any reply, whatever its code, is treated as a successful cancel.
        api.shapCancel(SnapOrderVo(orderId = orderId, payId = payId))
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                mvpView?.cancelOrderSuccess()
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun toPay(payId: String, payType: Int, orderType: Int) {
        mvpView?.onPost()
        // payType and orderType are passed through untouched, and paySuccess runs only on code
        // 200.
        api.toPay(payId, payType, orderType)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.paySuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
