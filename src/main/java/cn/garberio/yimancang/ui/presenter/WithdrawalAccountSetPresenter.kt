/*
 * Sets the Alipay account used for withdrawals. sendCode asks for a verification code to be sent
 * to the phone, and setUserAlipay then submits the account together with the code the user typed.
 * Both wrap their request in onPost and onPostEnd and call the view only on code 200.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AlipayFrom
import cn.garberio.yimancang.ui.mvpview.WithdrawalAccountSetMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.pojo.SendCodeBody

import javax.inject.Inject

class WithdrawalAccountSetPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawalAccountSetMvpView>() {

    /**
     * 发送验证码
     */
    fun sendCode(phone: String, type: Int) {
        mvpView?.onPost()
        // phone and type go into SendCodeBody as given. The view's sendCode callback receives no
        // data from the reply.
        api.sendCode(SendCodeBody(phone, type))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.sendCode()
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 设置提现的支付宝账号
     */
    fun setUserAlipay(payNum: String, payName: String, payCode: String) {
        mvpView?.onPost()
        // The account is set for GenApp.UID, read at the moment of the call. Number, name and code
        // go into AlipayFrom in that order.
        api.setUserAlipay(GenApp.UID, AlipayFrom(payNum, payName, payCode))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.applyForManagerWithdrawSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
