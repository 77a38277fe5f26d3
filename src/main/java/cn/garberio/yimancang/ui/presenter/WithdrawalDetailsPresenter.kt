/*
 * Loads the detail of one withdrawal for three kinds of account: steward, studio and user, each
 * from its own endpoint. All three pass their request to detail, which applies the same rules.
 * Success needs code 200 and non-null data; anything else puts the page in its error state with
 * the server's message.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.WithdrawDetailVo
import cn.garberio.yimancang.ui.mvpview.WithdrawalDetailsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.Flowable

import javax.inject.Inject

class WithdrawalDetailsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawalDetailsMvpView>() {

    /**
     * 管家提现详情
     */
    fun fetchWithdrawDetail(id: Int) {
        detail(api.fetchWithdrawDetail(id))
    }

    /**
     * 工作室提现详情
     */
    fun getManagerStudioWithdrawByWithdrawId(id: Int) {
        detail(api.getManagerStudioWithdrawByWithdrawId(id))
    }

    /**
     * 用户提现详情
     */
    fun fetchUserWithdrawDetail(id: Int) {
        detail(api.fetchUserWithdrawDetail(id))
    }

    /**
     * The request arrives already built and detail only subscribes to it, so each public method
     * chooses the endpoint and detail handles the reply.
     */
    private fun detail(request: Flowable<WithdrawDetailVo>) {
        request.runOnMainThread()
            .subscribeX({
                val data = it.data
                // data is copied into a local so the null check smart-casts it for
                // onWithdrawDetail.
                if (it.code == 200 && data != null) {
                    mvpView?.onPageSuccess()
                    mvpView?.onWithdrawDetail(data)
                } else {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message.toString())
                }
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
