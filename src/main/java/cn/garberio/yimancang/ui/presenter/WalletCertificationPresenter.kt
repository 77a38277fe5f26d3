/*
 * Submits a name and ID card for identity verification and reads user info for the wallet
 * verification view. authentication and notifyAuthentication each show page loading. On success
 * they mark the page successful and notify the view; on error they report a data error with an
 * empty message. Neither checks a response code. notifyAuthentication also sends GenApp.UID in the
 * body, and unlike authentication it does not pass its error to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AuthenticationBody
import cn.garberio.yimancang.ui.mvpview.WalletCertificationMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class WalletCertificationPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<WalletCertificationMvpView>() {

    fun authentication(idCard: String? = null, name: String? = null) {
        mvpView?.onLoading("")
        // Both fields default to null and are sent as given, so the body may carry a null name or
        // ID card.
        api.authentication(
            from = AuthenticationBody(
                name = name,
                idCard = idCard
            )
        )
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                mvpView?.getAuthentication(it)
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun notifyAuthentication(idCard: String? = null, name: String? = null) {
        mvpView?.onLoading("")
        api.notifyAuthentication(
            AuthenticationBody(GenApp.UID, name = name, idCard = idCard)
        )
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                mvpView?.initAuthentication()
            }, {
                mvpView?.onDataError("")
            })
    }

    fun getUserInfo() {
        // A UID of 0 skips the request, so the view gets no callback at all.
        if (GenApp.UID == 0) {
            return
        }
        api.getUserInfo().runOnMainThread().subscribeX({
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
                return@subscribeX
            }
            mvpView?.getUserInfoSuccess(it)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
