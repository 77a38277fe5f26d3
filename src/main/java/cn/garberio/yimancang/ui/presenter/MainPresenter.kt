/*
 * Presenter that issues the main screen's HttpApi requests and routes each reply either to global
 * state or to the attached MainMvpView. Every method makes one call, applies runOnMainThread, and
 * subscribes with a success consumer and an error consumer, most of which live in sibling files.
 * The requests tied to a user first check GenApp.UID. Their success handlers toast the message
 * unless the code is 200, and only a 200 reply reaches the view. The view is read through a safe
 * call when the reply arrives, so a reply that comes after the view has detached is dropped.
 */
package cn.garberio.yimancang.ui.presenter

import android.app.Activity

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.ui.mvpview.MainMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.pojo.LoginBody

import io.reactivex.functions.Consumer

import javax.inject.Inject

class MainPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MainMvpView>() {

    /**
     * The reply updates only preferences and GenApp fields through SystemConfigConsumer; the view
     * is never called here.
     */
    fun systemConfig() {
        api.systemConfig().runOnMainThread().subscribeX(
            SystemConfigConsumer,
            SystemConfigErrorConsumer)
    }

    fun getVersion() {
        // The version reply goes to the view without a code check, unlike the user-bound requests
        // below.
        api.getVersion(0).runOnMainThread().subscribeX(Consumer {
            mvpView?.getVersionSuccess(it)
        }, VersionErrorConsumer)
    }

    fun pushRegistration(body: PushBody) {
        api.pushRegistration(body).runOnMainThread().subscribeX(
            PushRegistrationConsumer,
            PushRegistrationErrorConsumer)
    }

    fun parsingProductShareCode(code: String, context: Activity) {
        // A UID of 0 skips the request entirely, with no toast and no callback; getUserInfo,
        // loginMerchant and both manager status methods use the same guard.
        if (GenApp.UID == 0) {
            return
        }
        api.parsingProductShareCode(code).runOnMainThread().subscribeX(Consumer {
            // Any code other than 200, for example 500, toasts the message with a fixed prefix and
            // skips the view.
            if (it.code != 200) {
                ToastUtil.showShort("解析验证码失败！" + it.message)
            } else {
                mvpView?.parsingProductShareCodeSuccess(it)
            }
        }, ParsingProductShareCodeErrorConsumer)
    }

    fun getUserInfo() {
        if (GenApp.UID == 0) {
            return
        }
        api.getUserInfo().runOnMainThread().subscribeX(Consumer {

            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.getUserInfoSuccess(it)
            }
        }, UserInfoErrorConsumer)
    }

    fun loginMerchant() {
        if (GenApp.UID == 0) {
            return
        }
        // Sends the phone and password held in GenApp, so they must be filled in before this call.
        api.loginMerchant(LoginBody(GenApp.phone, GenApp.password, true))
            .runOnMainThread().subscribeX(Consumer {
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.getMerchantInfoSuccess(it.data!!)
            }
        }, LoginMerchantErrorConsumer)
    }

    fun getManagerStatus() {
        if (GenApp.UID == 0) {
            return
        }
        // getManagerStatus2 sends the same request with the same UID form; the two methods differ
        // only in which view callback their consumers call.
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread().subscribeX(
            ManagerStatusConsumer(this),
            ManagerStatusErrorConsumer)
    }

    fun getManagerStatus2() {
        if (GenApp.UID == 0) {
            return
        }
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread().subscribeX(
            ManagerStatus2Consumer(this),
            ManagerStatus2ErrorConsumer)
    }

    /**
     * Holds the presenter rather than the view, so mvpView is read when the reply arrives, not
     * when the request is sent.
     */
    private class ManagerStatusConsumer(private val presenter: MainPresenter) : Consumer<ManagerStatusPostVo> {
        override fun accept(it: ManagerStatusPostVo) {
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                presenter.mvpView?.getManagerStatusSuccess(it)
            }
        }
    }

    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            HttpErrorHelper.ofMsg(it)
        }
    }
}
