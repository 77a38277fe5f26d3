/*
 * Lists the user's joined bargains and can start a bargain again. queryUserJoinBargainList drives
 * the page states. startBargain sends bargainId, which nothing in this class assigns, so the
 * caller has to set it before calling.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.startBargainBody
import cn.garberio.yimancang.ui.mvpview.CuttingMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

/**
 * My bargains (in progress and succeeded).
 */
class CuttingPresenter @Inject constructor(var api: HttpApi) : BasePresenter<CuttingMvpView>() {

    /**
     * The bargain a restart refers to; startBargain starts that one.
     */
    var bargainId = 0

    fun queryUserJoinBargainList() {
        // Loads the whole list in one request, with no paging.
        subscribeX(runOnMainThread(api.queryUserJoinBargainList()), {
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.queryUserJoinBargainListSuccess(it)
                }
                else -> {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            // A thrown error gives onDataError an empty string, while a failing reply gives it the
            // server message.
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 发起砍价 with the SKU chosen in the start dialog (its discount id) for the bargain bargainId.
     */
    fun startBargain(discountId: String, quantity: Int, aliasId: String) {
        mvpView?.onPost()
        // discountId is parsed with toInt, so it must be a decimal integer; bargainId is sent as
        // it stands, 0 if nobody set it.
        subscribeX(runOnMainThread(api.startBargain(startBargainBody(GenApp.UID, bargainId, discountId.toInt()))), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> mvpView?.startBargainSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
