/*
 * Drives a refund and exchange detail screen by calling HttpApi and passing the results to the
 * attached RefundDetailMvpView. Each action calls an exchange endpoint when type is 1 and a refund
 * endpoint for any other value; deliver and completeRefund each have one endpoint. Write actions
 * call onPost before the request and onPostEnd in both the success and the error consumer, so the
 * view's waiting state ends on either outcome. A response counts as success only when its code is
 * exactly 200; otherwise its message is shown as a toast. Request errors go to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.DeliverExchangeBody
import cn.garberio.zcyj.pojo.ReceiveBody
import cn.garberio.zcyj.pojo.RejectRefundBody
import cn.garberio.zcyj.ui.mvpview.RefundDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * HttpApi is supplied by constructor injection, and the view is reached through mvpView from
 * BasePresenter.
 */
class RefundDetailPresenter @Inject
constructor(
        var api: HttpApi
) : BasePresenter<RefundDetailMvpView>() {

    // Loads one record for display; exchange and refund details both arrive through the view's
    // single getRefundDetail callback.
    fun getRefundDetail(type: Int, id: String) {
        if (type == 1) {
            api.exchangeDetail(id)
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        // The safe call means a result that arrives while mvpView is null is
                        // dropped without any error.
                        mvpView?.getRefundDetail(it)
                    }, Consumer {
                        // Failed loads do not call onPostEnd because no onPost was shown for this
                        // read.
                        HttpErrorHelper.ofMsg(it)
                    })
        } else {
            api.refundDetail(id)
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.getRefundDetail(it)
                    }, Consumer {
                        HttpErrorHelper.ofMsg(it)
                    })
        }
    }

    // Approves the request; the view receives the same id it passed in, not a value read from the
    // response.
    fun agree(type: Int, id: String) {
        mvpView?.onPost("请稍等")
        if (type == 1) {
            api.agressExchange(id)
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        // A null code fails this check just like a non-200 one, so a code of 404
                        // or a missing code both lead to the toast, and only 200 reaches
                        // agreeSuccess.
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            // agreeSuccess is the shared callback for every forward step here:
                            // approve, confirm receipt, deliver and complete.
                            mvpView?.agreeSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        } else {
            api.agreeRefund(id)
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            mvpView?.agreeSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        }
    }

    // Rejects the request, sending the id and the reason together in a single RejectRefundBody.
    fun reject(type: Int, id: String,reason:String) {
        mvpView?.onPost("请稍等")
        if (type == 1) {
            // The exchange and refund rejection endpoints take the same body type, so the branches
            // differ only in the endpoint they call.
            api.rejectExchange(RejectRefundBody(id,reason))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            // Only the two reject actions report success through rejectSuccess.
                            mvpView?.rejectSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        } else {
            api.rejectRefund(RejectRefundBody(id,reason))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            mvpView?.rejectSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        }
    }

    // Confirms that returned goods were received, with the id wrapped in a ReceiveBody.
    fun confirmReceive(type: Int, id: String) {
        mvpView?.onPost("请稍等")
        if (type == 1) {
            api.agreeReceiveExchange(ReceiveBody(id))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            // Receipt confirmation reports through agreeSuccess, so the view
                            // cannot tell it apart from an approval by the callback alone.
                            mvpView?.agreeSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        } else {
            api.agreeReceiveRefund(ReceiveBody(id))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            mvpView?.agreeSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        }
    }

    // Refuses the returned goods with a reason; it uses the same body and callbacks as reject but
    // different endpoints.
    fun rejectReceive(type: Int, id: String,reason:String) {
        mvpView?.onPost("请稍等")
        if (type == 1) {
            api.rejectReceiveExchange(RejectRefundBody(id,reason))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            // Reports success the same way as a plain rejection.
                            mvpView?.rejectSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        } else {
            api.rejectReceiveRefund(RejectRefundBody(id,reason))
                    .runOnMainThread()
                    .subscribeX(Consumer {
                        mvpView?.onPostEnd()
                        if (it.code == null || it.code != 200){
                            ToastUtil.showShort(it.message!!)
                        } else {
                            mvpView?.rejectSuccess(id)
                        }
                    }, Consumer {
                        mvpView?.onPostEnd()
                        HttpErrorHelper.ofMsg(it)
                    })
        }
    }

    // Ships goods for an exchange only, with no type switch; shipperCode may be null and is passed
    // on as it is.
    fun deliver(id: String, logisticsCompany: String, shipperCode: String?, logisticsNum: String) {
        mvpView?.onPost("请稍等")
        // The body takes its values in the order id, company, shipper code, tracking number.
        api.deliverExchange(DeliverExchangeBody(id,logisticsCompany,shipperCode,logisticsNum))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPostEnd()
                    if (it.code == null || it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.agreeSuccess(id)
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    // Finishes a refund through one endpoint that has no exchange counterpart.
    fun completeRefund(id: String) {
        mvpView?.onPost("请稍等")
        // It reuses ReceiveBody, since the only value sent is the id.
        api.completeRefund(ReceiveBody(id))
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPostEnd()
                    if (it.code == null || it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    } else {
                        // On a 200 code the view gets agreeSuccess(id), just as it does after an
                        // approval.
                        mvpView?.agreeSuccess(id)
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
