/*
 * Backs the page of one started bargain. queryUserJoinBargainDetails loads its progress with the
 * page states, and helpBargain sends a cut for the current user with onPost and onPostEnd around
 * it. getCutDetail fetches the bargain product without touching any loading or page state. The
 * three calls share no state beyond the attached view, so they can run in any order.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.BargainDetailBody
import cn.garberio.yimancang.pojo.BargainHelpBody
import cn.garberio.yimancang.ui.mvpview.CutSuccessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

/**
 * One started bargain: its progress, a friend's cut, and the product it is for.
 */
class CutSuccessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<CutSuccessMvpView>() {

    fun queryUserJoinBargainDetails(userJoinId: Int) {
        mvpView?.onLoading("")
        // The join id is passed to the API directly rather than wrapped in a body.
        subscribeX(runOnMainThread(api.queryUserJoinBargainDetails(userJoinId)), {
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.queryUserJoinBargainDetailsSuccess(it)
                }
                else -> {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }
        }, {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 帮砍一刀
     */
    fun helpBargain(userJoinId: Int) {
        mvpView?.onPost()
        // The cut is made as the signed-in user, read from GenApp.UID, on the bargain named by
        // userJoinId.
        subscribeX(runOnMainThread(api.helpBargain(BargainHelpBody(userJoinId, GenApp.UID))), {
            mvpView?.onPostEnd()
            when (it.code) {
                200 -> mvpView?.helpBargainSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getCutDetail(aliasId: String, bargainId: Int) {
        // Neither path changes the page state, so a failure here leaves the page as it is and only
        // a toast or the error helper reacts.
        subscribeX(runOnMainThread(api.getCutDetail(BargainDetailBody(aliasId, bargainId))), {
            when (it.code) {
                200 -> mvpView?.getCutDetailSuccess(it)
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }
}
