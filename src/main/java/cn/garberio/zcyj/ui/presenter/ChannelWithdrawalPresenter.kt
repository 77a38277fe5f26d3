/*
 * Handles withdrawal and bank-list requests for the current merchant. Both methods show loading,
 * build a request body from GenApp values, take the reply on the main thread, end loading, then
 * either pass a code-200 reply to the view or toast its message.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryBankBody
import cn.garberio.zcyj.pojo.WithdrawalBody
import cn.garberio.zcyj.ui.mvpview.ChannelWithdrawalMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 渠道管理 代理
 */
class ChannelWithdrawalPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ChannelWithdrawalMvpView>() {

    /**
     * money and bankId are sent as given, together with GenApp.merchantId and GenApp.MID.
     */
    fun withdraw(money: Double, bankId: Int) {
        mvpView?.onLoading("")
        subscribeX(api.withdraw(WithdrawalBody(
                GenApp.merchantId,
                money,
                GenApp.MID,
                bankId
        )).runOnMainThread(), Consumer {
            // Loading ends on any reply before the code is checked, so a non-200 reply leaves only
            // a toast of its message, with empty text when message is null.
            mvpView?.onPageSuccess()
            if (it.code == 200) {
                mvpView?.withdrawSuccess()
            } else {
                ToastUtil.showShort(it.message ?: "")
            }
        }, Consumer {
            // Request failures land here instead: the view shows a data error and the throwable
            // goes to HttpErrorHelper.ofMsg.
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })

    }

    fun queryBank() {
        mvpView?.onLoading("")
        subscribeX(api.queryBank(QueryBankBody(
                GenApp.merchantId
        )).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            if (it.code == 200) {
                // On code 200 the whole response, not just its data, is handed to the view.
                mvpView?.initBankList(it)
            } else {
                ToastUtil.showShort(it.message ?: "")
            }
        }, Consumer {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })

    }

}
