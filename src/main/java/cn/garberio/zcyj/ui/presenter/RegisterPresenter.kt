/*
 * Runs the registration screen's two network requests, one for a verification code and one for the
 * account, through the injected HttpApi and reports the results to the attached RegisterMvpView.
 * Each request starts a progress state with onPost and clears it with onPostEnd in both the
 * success and error consumers. Every getMvpView() call is a safe call, so results arriving after
 * the view is detached are silently dropped.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.RegisterBody
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.zcyj.ui.mvpview.RegisterMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class RegisterPresenter @Inject
constructor(var api: HttpApi):BasePresenter<RegisterMvpView>(){

    fun sendCode(phone: String){
        getMvpView()?.onPost("正在发送")

        // The phone number is sent together with the literal 0 as the second SendCodeBody
        // argument.
        api.sendCode(SendCodeBody(phone, 0))
            .runOnMainThread()
            .subscribeX(Consumer {
                getMvpView()?.onPostEnd()
                // Only code 200 counts as success; any other code, even another 2xx value, shows
                // the server message as a toast and skips sendCodeSuccess.
                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    getMvpView()?.sendCodeSuccess()
                }
            },Consumer {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun register(phone: String,username: String, code: String,
                 password: String,
                 confirmPassword: String){
        getMvpView()?.onPost("加载中")

        api.register(RegisterBody(phone,username, code,
            password,
            confirmPassword))
            .runOnMainThread()
            .subscribeX(Consumer {
                getMvpView()?.onPostEnd()
                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    // The whole response object is handed to the view.
                    getMvpView()?.registerSuccess(it)
                }
            },Consumer {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
