/*
 * Loads the point recharge strategy shown as member benefits, moving the view through loading,
 * loaded or error states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MembershipIntroductionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MembershipIntroductionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MembershipIntroductionMvpView>() {

    /**
     * 获取会员权益（充值策略）
     */
    fun getRechargeStrategy() {
        // The loading state is shown before the request; onPageSuccess then comes before the data
        // is handed over.
        mvpView?.onLoading("")
        api.getPointRechargeStrategy()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.getRechargeStrategySuccess(it)
                } else {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                // A failed request ends in the error page with an empty message.
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
