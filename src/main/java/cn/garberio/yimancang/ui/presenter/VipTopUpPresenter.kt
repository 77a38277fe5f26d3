/*
 * Drives a points top-up screen through the injected HttpApi: it loads the configuration, creates
 * a point order, pays it and reloads user info, and reports each result to the attached view.
 * Order creation and payment wrap the request in onPost/onPostEnd, so the view's progress state is
 * cleared on success and on error. A response whose code is not 200 shows its message as a toast
 * and skips the view's success callback. User info uses the page states onLoading, onPageSuccess
 * and onDataError instead. Every view call goes through mvpView?, so with no view attached the
 * callbacks are simply skipped.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddPointOrderBody
import cn.garberio.yimancang.ui.mvpview.VipTopUpMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class VipTopUpPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<VipTopUpMvpView>() {

    fun getConfig() {
        api.getCooperativeConfig().runOnMainThread().subscribeX({
            // Unlike the other calls, this one has no code check, so any emitted response reaches
            // the view.
            mvpView?.getConfigSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun addPointOrder(configId: String, payType: String) {
        mvpView?.onPost()
        api.addPointOrder(AddPointOrderBody(configId, payType)).runOnMainThread().subscribeX({
            // onPostEnd runs before the code check, so the progress state also ends when a non-200
            // response returns early.
            mvpView?.onPostEnd()
            if(it.code != 200){
                ToastUtil.showShort(it.message!!)
                return@subscribeX
            }
            mvpView?.addPointOrderSuccess(it)
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun toPay(payId: String, payType: Int) {
        mvpView?.onPost()
        api.toPay(payId, payType, 4)
            .runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
                return@subscribeX
            }
            mvpView?.paySuccess(it)
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getUserInfo() {
        mvpView?.onLoading("")
        api.getUserInfo().runOnMainThread().subscribeX({
            if (it.code != 200){
                mvpView?.onDataError(it.message.toString())
                ToastUtil.showShort(it.message!!)
                return@subscribeX
            }
            mvpView?.onPageSuccess()
            mvpView?.getUserInfoSuccess(it)
        }, {
            mvpView?.onDataError(it.message.toString())
            HttpErrorHelper.ofMsg(it)
        })
    }

}
