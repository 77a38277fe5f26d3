/*
 * Fetches the about-us reply for the bound view: onLoading runs before the request, onPageSuccess
 * on any reply, and the data itself reaches the view only when code is 200.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.AboutUsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class AboutUsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<AboutUsMvpView>() {

    /** The "about us" text of the app's configuration. */
    fun getAboutUs() {
        mvpView?.onLoading()
        api.getAboutUs().runOnMainThread().subscribeX({
            mvpView?.onPageSuccess()
            if (it.code == 200) {
                mvpView?.getAboutUs(it)
            } else {
                // Other codes show the server message as a toast and leave the view without data.
                ToastUtil.showShort(it.message!!)
            }
        }, {
            // A failed request ends loading through onDataError instead.
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
