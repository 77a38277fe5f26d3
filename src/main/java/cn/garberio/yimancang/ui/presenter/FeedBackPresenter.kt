/*
 * Sends a feedback text for the signed-in user, bracketed by onPost and onPostEnd.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.FeedBackBody
import cn.garberio.yimancang.ui.mvpview.FeedBackMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class FeedBackPresenter @Inject constructor(var api: HttpApi) : BasePresenter<FeedBackMvpView>() {

    /** Sends the user's feedback text with the signed-in user's id and phone. */
    fun feedBack(content: String) {
        mvpView?.onPost()
        // The user id and phone are read from GenApp when the call is made, so they belong to
        // whoever is signed in at that moment. Only a 200 reply reaches the view, and it carries
        // no data.
        api.feedBack(FeedBackBody(GenApp.UID, content, GenApp.phone)).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.feedBackSuccess()
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
