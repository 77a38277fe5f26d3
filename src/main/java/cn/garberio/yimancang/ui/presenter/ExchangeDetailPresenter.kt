/*
 * Backs the exchange detail screen. getExchangeDetail loads the application with the page states,
 * and three actions work on it by id, each bracketed by onPost and onPostEnd. cancelExchange,
 * addExchangeLogistic and confirmReceive report success through callbacks that carry no data, so a
 * fresh status comes only from calling getExchangeDetail again. No state is kept between calls.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddExchangeLogisticBody
import cn.garberio.yimancang.ui.mvpview.ExchangeDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 换货详情: the application, undoing it, sending the goods back and confirming the replacement.
 */
class ExchangeDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ExchangeDetailMvpView>() {

    fun getExchangeDetail(id: Long) {
        // The sequence is onLoading, then onPageSuccess or onDataError; a failing reply and a
        // thrown error both end in onDataError with no message.
        mvpView?.onLoading()
        api.getExchangeDetail(id)
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getExchangeDetailSuccess(it)
                } else {
                    mvpView?.onDataError()
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 撤销申请
     */
    fun cancelExchange(exchangeId: Long) {
        // Withdraws the application; on success the view is told only that it worked.
        mvpView?.onPost()
        api.cancelExchange(exchangeId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.cancelSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 寄回商品: the logistics company and number of the goods sent back.
     */
    fun addExchangeLogistic(id: Long, logisticsCompany: String, logisticsNo: String) {
        mvpView?.onPost()
        // The id is a Long in every other call but is turned into a string for this body.
        api.addExchangeLogistic(AddExchangeLogisticBody(id.toString(), logisticsCompany, logisticsNo))
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.deliverSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 确认收货: the replacement has arrived.
     */
    fun confirmReceive(exchangeId: Long) {
        mvpView?.onPost()
        // confirmReceive calls the confirmExchange endpoint, so the method name and the endpoint
        // name differ.
        api.confirmExchange(exchangeId)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.confirmSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
