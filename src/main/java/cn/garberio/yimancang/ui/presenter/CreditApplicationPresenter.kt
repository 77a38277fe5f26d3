/*
 * Drives the credit screen: it loads the current credit, the selectable credit options and the
 * credit log, and submits a chosen option. Each load first shows a loading state. On success it
 * reports the page as loaded before handing over the data; on failure it reports a data error and
 * passes the throwable to HttpErrorHelper.ofMsg. Submitting uses the post state instead, which is
 * closed on both outcomes before anything else runs.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.CreditApplicationMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.pojo.RequestBody

import javax.inject.Inject

class CreditApplicationPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<CreditApplicationMvpView>() {

    fun getCredit() {
        mvpView?.onLoading("")
        api.getCredit()
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                mvpView?.initCredit(it?.data)
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getCreditOptions() {
        mvpView?.onLoading("")
        api.getCreditOptions()
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                // A null response or null data becomes an empty list, so the view always receives
                // a list, copied into an ArrayList before it is passed on.
                val data = it?.data ?: mutableListOf()
                mvpView?.initCreditOptions(ArrayList(data))
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getCreditLog() {
        mvpView?.onLoading("")
        api.getCreditLog()
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                val data = it?.data ?: mutableListOf()
                mvpView?.initCreditLog(ArrayList(data))
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun addCredit(creditOptionId: Int) {
        mvpView?.onPost("")
        api.addCredit(form = RequestBody(creditOptionId))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                mvpView?.initResult()
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
