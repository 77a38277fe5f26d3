/*
 * Loads one page of withdrawal records for a steward, a studio or a user. getWithdrawList picks
 * the endpoint and form from managerType. list then runs whichever request was built with the same
 * page-state handling, so all three lists reach the view through onWithdrawList.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerStudioWithdrawListForm
import cn.garberio.yimancang.model.form.QueryManagerWithdrawForm
import cn.garberio.yimancang.pojo.QueryManagerWithdrawsPostVo
import cn.garberio.yimancang.ui.mvpview.WithdrawalHistoryMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.Flowable

import javax.inject.Inject

class WithdrawalHistoryPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawalHistoryMvpView>() {

    /**
     * 提现记录：managerType 0 管家，1 工作室（managerStudioId），其他 用户。
     * Page is zero-based with a page size of 20.
     */
    fun getWithdrawList(managerType: Int, managerStudioId: Int, page: Int) {
        // Any managerType other than 0 or 1, such as 2 or -1, falls to the user list.
        // managerStudioId is read only for type 1.
        when (managerType) {
            // Page 2 gives offset 40 and size 20. The steward and user lists both send GenApp.UID.
            0 -> list(api.queryManagerWithdraw(QueryManagerWithdrawForm(GenApp.UID, page * 20, 20)))
            1 -> list(api.getManagerStudioWithdrawList(ManagerStudioWithdrawListForm(managerStudioId, page * 20, 20)))
            else -> list(api.queryUserWithdraw(QueryManagerWithdrawForm(GenApp.UID, page * 20, 20)))
        }
    }

    private fun list(request: Flowable<QueryManagerWithdrawsPostVo>) {
        // The loading state is set inside list, so every branch starts it right before its
        // request.
        mvpView?.onLoading("")
        request.runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.onWithdrawList(it)
                } else {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
