/*
 * Submits a withdrawal for a manager, a manager studio or a user, and loads the Alipay account to
 * withdraw to. The three submit methods differ only in endpoint and form; each hands its request
 * to withdraw, which brackets it with onPost and onPostEnd and reports success through the same
 * view callback.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ApplyForManagerWithdrawForm
import cn.garberio.yimancang.model.form.ManagerStudioWithdrawForm
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.ManagerWithdrawalMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.Flowable

import javax.inject.Inject

class ManagerWithdrawalPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerWithdrawalMvpView>() {

    /**
     * 获取提现的支付宝账号
     */
    fun getUserAlipay() {
        api.getUserAlipay(GenApp.UID)
            .runOnMainThread()
            .subscribeX({
                // The reply reaches the view whatever its code, so the view must check it.
                mvpView?.initUserAlipay(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 管家提现
     */
    fun applyForManagerWithdraw(form: ApplyForManagerWithdrawForm) {
        withdraw(api.applyForManagerWithdraw(form))
    }

    /**
     * 工作室提现
     */
    fun postManagerStudioWithdraw(form: ManagerStudioWithdrawForm) {
        withdraw(api.postManagerStudioWithdraw(form))
    }

    /**
     * 用户提现
     */
    fun applyForUserWithdraw(form: ApplyForManagerWithdrawForm) {
        // The user route reuses ApplyForManagerWithdrawForm, the same form type as the manager
        // route.
        withdraw(api.applyForUserWithdraw(form))
    }

    /**
     * The three withdrawals answer alike; a code other than 200 shows the server message.
     */
    private fun withdraw(request: Flowable<PostVo>) {
        mvpView?.onPost()
        request.runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    // Success from any of the three routes is reported as
                    // applyForManagerWithdrawSuccess.
                    mvpView?.applyForManagerWithdrawSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
