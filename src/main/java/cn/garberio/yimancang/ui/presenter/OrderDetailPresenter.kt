/*
 * Drives the order detail screen: loads the order, the user and the shipment, and runs the actions
 * on it. Loading the detail moves the page through loading, loaded or error states, while every
 * action brackets its request with onPost and onPostEnd so the busy state ends on any outcome.
 * Action results go to view callbacks such as cancelOrderSuccess or deleteOrderSuccess; other
 * codes show the server message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.ui.mvpview.OrderDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 订单详情: detail, logistics, pay, cancel, remind, confirm receipt, delete and share.
 */
class OrderDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<OrderDetailMvpView>() {

    /**
     * The order is looked up by both orderId and payId, passed as given.
     */
    fun getOrderDetail(orderId: String, payId: String) {
        mvpView?.onLoading()
        api.getOrderDetail(orderId, payId)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getOrderDetailSuccess(it)
                } else {
                    // A code other than 200 shows the error page without a message plus a toast
                    // with the server message.
                    mvpView?.onDataError()
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Loads the user profile with no page or busy state; only a 200 reply reaches the view.
     */
    fun getUserInfo() {
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getUserInfoSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * A reply without data, or a failed request, reaches the view as an error.
     */
    fun fetchLogistics(logisticCode: String, orderId: String) {
        // Unlike LogicsticsDetailPresenter.fetchLogistics, no page state is set, and both
        // parameters must be non-null.
        api.fetchLogistics(logisticCode, orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200 && it.data != null) {
                    mvpView?.onLogisticsData(it.data)
                } else {
                    mvpView?.onLogisticsError(it)
                }
            }, Consumer {
                mvpView?.onLogisticsError(null)
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 支付; the view gets every reply (code 10101: balance too low).
     */
    fun toPay(payId: String, payType: Int, orderType: Int) {
        mvpView?.onPost()
        api.toPay(payId, payType, orderType)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                // onPrePay receives the reply before the code is checked, so the view handles 200,
                // 10101 and other codes itself.
                mvpView?.onPrePay(it)
                // Only codes other than 200 and 10101 raise a toast: 10101 reaches the view
                // without one, while 500 gets both.
                if (it.code != 200 && it.code != 10101) {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Cancelling goes by payId, while remind, confirm and delete take orderId.
     */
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
     * 提醒发货
     */
    fun remainDelivery(orderId: String) {
        mvpView?.onPost()
        api.remainDelivery(orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    // Success here only shows a fixed toast; the view gets no callback.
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
                    // Success is reported only through the view callback, without a toast.
                    mvpView?.confirmProductSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun deleteOrder(orderId: String) {
        mvpView?.onPost()
        api.deleteOrder(orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.deleteOrderSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getShareCode(it: ShareCodeData) {
        // Unlike the product screen's getShareCode there is no UID check, and every ShareCodeData
        // field must be non-null because each is forced with !!.
        api.getProductShareCode(it.targetId!!, it.targetTitle!!, it.targetImg!!, it.type!!, it.price!!, it.point!!)
            .runOnMainThread()
            .subscribeX(Consumer {
                // Inside the callback it is the reply, shadowing the parameter of the same name.
                if (it.code == 200) {
                    mvpView?.getShareCodeSuccess(it)
                } else {
                    ToastUtil.showShort(it.message + " 获取验证码失败！")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
