/*
 * Drives the to-be-received orders tab: it pages the list, reminds the seller to ship an order and
 * confirms receipt. Loading the list updates the page state, while the two actions wrap their
 * requests in onPost and onPostEnd. Only confirming receipt calls back into the view; a reminder
 * just shows a toast.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.UnreceiveOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 待收货 (queryType 3): list, remind the seller, confirm receipt.
 */
class UnreceiveOrderPresenter @Inject constructor(var api: HttpApi) : BasePresenter<UnreceiveOrderMvpView>() {

    fun getUnreceiveOrderListData(page: Int = 0, query: String? = null) {
        // The offset is page * 20, so page 2 starts at entry 40. The reply's code is not checked
        // before the reply is handed to getOrderSuccess.
        api.getOrderList(3, query, page * 20)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                mvpView?.getOrderSuccess(it)
            }, Consumer {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 提醒发货
     */
    fun remainDelivery(orderId: String) {
        mvpView?.onPost()
        api.remainDelivery(orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    // A successful reminder changes nothing on screen besides this toast, so the
                    // view gets no callback for it.
                    ToastUtil.showShort("提醒成功")
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 确认收货
     */
    fun confirmReceive(orderId: String) {
        mvpView?.onPost()
        api.confirmProduct(orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.confirmProductSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
