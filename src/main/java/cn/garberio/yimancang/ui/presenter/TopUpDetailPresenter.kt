/*
 * Loads the recharge history in one request and maps the reply onto the page states. onLoading
 * runs first, then either onPageSuccess with the history or onDataError with the server's message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.TopUpDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class TopUpDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<TopUpDetailMvpView>() {

    /**
     * 获取充值记录
     */
    fun getTopupHistory() {
        mvpView?.onLoading("")
        // The call takes no arguments, so there is no page parameter, unlike the withdrawal lists.
        api.getPointRecharge()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getTopupHistorySuccess(it)
                } else {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                // A failed request carries no server message, so the error state gets an empty
                // string.
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
