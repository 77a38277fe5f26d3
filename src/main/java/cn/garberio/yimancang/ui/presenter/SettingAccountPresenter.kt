/*
 * Handles account changes for SettingAccountMvpView: sending a verification code, changing the
 * phone number, changing the password and logging out. The first three wrap their request in
 * onPost and onPostEnd, and they call onPostEnd in both the result branch and the error branch, so
 * the view always leaves its posting state. A response counts as a success only when its code is
 * exactly 200. changePwd and exit read the user's phone number and UID from GenApp and do not take
 * them as arguments.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ChangePwdBody
import cn.garberio.yimancang.pojo.LoginPhoneBody
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.MsgVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.yimancang.ui.mvpview.SettingAccountMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SettingAccountPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SettingAccountMvpView>() {
    /**
     * 发送验证码
     */
    fun sendCode(phone: String, type: Int) {
        mvpView?.onPost()
        api.sendCode(SendCodeBody(phone, type))
            .runOnMainThread()
            .subscribeX(Consumer<MsgVo> {
                mvpView?.onPostEnd()
                // A missing code, or any code other than 200 such as 500, shows the server message
                // as a short toast and skips sendCodeSuccess.
                if (it.code == null || it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.sendCodeSuccess()
                }
            }, Consumer<Throwable> {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 更改手机号码
     */
    fun changePhone(phone: String, code: String) {
        mvpView?.onPost()
        api.changePhone(LoginPhoneBody(phone, code))
            .runOnMainThread()
            .subscribeX(Consumer<PostVo> {
                mvpView?.onPostEnd()
                // The same code check as in sendCode applies here: only code 200 calls
                // changePhoneSuccess.
                if (it.code == null || it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.changePhoneSuccess()
                }
            }, Consumer<Throwable> {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 修改密码
     */
    fun changePwd(code: String, oldPwd: String, newPwd: String) {
        mvpView?.onPost()
        // The phone number comes from GenApp.phone, so callers pass only the code and the two
        // passwords.
        api.changePwd(ChangePwdBody(GenApp.phone, code, oldPwd, newPwd))
            .runOnMainThread()
            .subscribeX(Consumer<LoginVo> {
                mvpView?.onPostEnd()
                if (it.code == null || it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.changePwdSuccess()
                }
            }, Consumer<Throwable> {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun exit() {
        // Shows no posting state and ignores a successful response; only errors reach the user,
        // through HttpErrorHelper.
        api.logout(GenApp.UID)
            .runOnMainThread()
            .subscribeX(Consumer<MsgVo> {}, Consumer<Throwable> { HttpErrorHelper.ofMsg(it) })
    }
}
