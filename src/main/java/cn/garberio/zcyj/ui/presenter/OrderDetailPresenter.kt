/*
 * Drives the order-detail screen through three server calls: loading an order, shipping it, and
 * replying to a review. Each method builds a request on the injected HttpApi and subscribes with a
 * success Consumer and an error Consumer. Results are reported through the nullable mvpView, so
 * callbacks are skipped when no view is set. The two write calls bracket the request with onPost
 * and onPostEnd, and treat a response whose code is not 200 as a failure whose message is shown as
 * a toast.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.DeliverProductBody
import cn.garberio.zcyj.pojo.ReplyReviewBody
import cn.garberio.zcyj.ui.mvpview.OrderDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * OrderDetailPresenter.kt
 * cn.garberio.zcyj.ui.presenter
 */
class OrderDetailPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<OrderDetailMvpView>() {

    // 获取订单详情
    fun getOrderDetail(orderId: String) {
        // No progress state is shown here, and errors go only to HttpErrorHelper.ofMsg without
        // notifying the view.
        api.getOrderDetail(orderId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.getOrderDetailSuccess(it)
            },Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    // 发货
    fun deliver(orderId: String,logisticsName: String,shipperCode: String,logisticsNum: String) {
        // Both the success and the error path below call onPostEnd, so the progress state opened
        // here is closed on either outcome.
        mvpView?.onPost("请稍等")
        api.deliverProduct(DeliverProductBody(orderId,logisticsName, shipperCode, logisticsNum))
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                }else {
                    mvpView?.deliverSuccess()
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    // 回复评价
    fun reply(id: Int,reason: String){
        mvpView?.onPost("请稍等")
        api.replyReview(id,ReplyReviewBody(GenApp.MID, GenApp.username, GenApp.avatar, reason))
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                }else {
                    mvpView?.replySuccess()
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
