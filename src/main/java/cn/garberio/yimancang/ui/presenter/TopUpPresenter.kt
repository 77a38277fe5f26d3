/*
 * Drives a screen that loads a configuration, creates a point order, starts a payment and loads
 * user info, each as one HttpApi call whose reply goes to the view. Every method issues the
 * request, chains runOnMainThread, then calls subscribeX with a success lambda and an error lambda
 * that passes the throwable to HttpErrorHelper.ofMsg. The order and payment calls wrap the request
 * in onPost and onPostEnd, and check the reply code before reporting success.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddPointOrderBody
import cn.garberio.yimancang.ui.mvpview.TopUpMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class TopUpPresenter @Inject constructor(var api: HttpApi) : BasePresenter<TopUpMvpView>() {

    /**
     * No reply-code check and no loading state here: any reply that arrives is passed straight to
     * getConfigSuccess.
     */
    fun getConfig(){
        api.getCooperativeConfig()
            .runOnMainThread()
            .subscribeX({
                mvpView?.getConfigSuccess(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun addPointOrder(configId: String, payType: String) {
        mvpView?.onPost()
        api.addPointOrder(AddPointOrderBody(configId, payType))
            .runOnMainThread()
            .subscribeX({
                // onPostEnd runs first on both the success and error paths, so the busy state
                // clears whether or not the code is 200.
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.addPointOrderSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun toPay(payId: String, payType: Int) {
        mvpView?.onPost()
        // The third argument is fixed at 4 for every call from this presenter.
        api.toPay(payId,payType,4)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.paySuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getUserInfo(){
        mvpView?.onLoading("")
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX({
                // A non-200 reply marks the page as failed and also shows the message; a network
                // failure also marks the page as failed and goes to HttpErrorHelper.
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getUserInfoSuccess(it)
                } else {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onDataError(it.message.toString())
                HttpErrorHelper.ofMsg(it)
            })
    }

}
