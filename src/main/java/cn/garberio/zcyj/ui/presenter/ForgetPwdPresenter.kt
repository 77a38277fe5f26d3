/*
 * Drives password reset: sendCode requests a verification code for a phone, and forgetPwd submits
 * the phone, the code and the new password twice. Each call shows a progress message through
 * onPost. It clears that message with onPostEnd first, on both the response and error paths.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.ForgetPwdBody
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.zcyj.ui.mvpview.ForgetPwdMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ForgetPwdPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ForgetPwdMvpView>() {
    fun sendCode(phone: String) {
        mvpView?.onPost("正在发送")
        subscribeX(runOnMainThread(api.sendCode(SendCodeBody(phone, 4))), {
            mvpView?.onPostEnd()
            // Only response code 200 counts as success; any other code shows the server's message
            // as a toast and skips sendCodeSuccess.
            if (it.code == 200) {
                mvpView?.sendCodeSuccess()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun forgetPwd(phone: String, code: String, pwd: String, confirmPwd: String) {
        mvpView?.onPost("请稍等")
        // Both passwords are sent as given, and this method does not compare them.
        subscribeX(runOnMainThread(api.forgetPwd(ForgetPwdBody(phone = phone, code = code, password = pwd, confirmPassword = confirmPwd))), {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.forgetPwdSuccess()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
