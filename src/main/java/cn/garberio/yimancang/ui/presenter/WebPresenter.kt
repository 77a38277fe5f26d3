/*
 * Joins a red package for the current user by sending GenApp.UID together with the payment and
 * package ids.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.RedPackageJoinForm
import cn.garberio.yimancang.ui.mvpview.WebMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class WebPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WebMvpView>() {

    fun joinRedPackage(payId: String, packageId: String) {
        api.joinRedPackage(RedPackageJoinForm(GenApp.UID, payId, packageId)).runOnMainThread()
            .subscribeX({
                // Each outcome ends in exactly one onRedPackageJoined call. A 200 code passes the
                // response data, and any other code or a request error passes null.
                if (it.code != 200) {
                    ToastUtil.showShort(it.message.toString())
                    mvpView?.onRedPackageJoined(null)
                    return@subscribeX
                }
                mvpView?.onRedPackageJoined(it.data!!)
            }, {
                HttpErrorHelper.ofMsg(it)
                mvpView?.onRedPackageJoined(null)
            })
    }

}
