/*
 * Drives a two-step manager top-up. rechargePointMoney sends a TopUpFrom built from price, type
 * and payType, and toPay then sends a payId with its payType and a fixed 4. A code-200 reply goes
 * to the view through addOrderSuccess or paySuccess, any other code shows its message as a toast,
 * and transport errors go to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.TopUpFrom
import cn.garberio.yimancang.ui.mvpview.ManagerTopUpMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import java.math.BigDecimal

import javax.inject.Inject

class ManagerTopUpPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerTopUpMvpView>() {
    fun rechargePointMoney(price: BigDecimal, type: Int, payType: Int) {
        api.rechargePointMoney(TopUpFrom(price, type, payType)).runOnMainThread()
                .subscribeX({ t ->
                    if (t.code != 200) {
                        ToastUtil.showShort(t.message!!)
                    } else {
                        mvpView?.addOrderSuccess(t)
                    }
                }, Consumer<Throwable> {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun toPay(payId: String, payType: Int) {
        // onPost marks the request as running. Both the reply path and the error path call
        // onPostEnd, so the view leaves that state however the call ends.
        mvpView?.onPost()
        api.toPay(payId, payType, 4).runOnMainThread()
                .subscribeX({ t ->
                    mvpView?.onPostEnd()
                    if (t.code != 200) {
                        ToastUtil.showShort(t.message!!)
                    } else {
                        mvpView?.paySuccess(t)
                    }
                }, Consumer<Throwable> {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
