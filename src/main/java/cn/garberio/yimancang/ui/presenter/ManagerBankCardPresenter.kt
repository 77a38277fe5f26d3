/*
 * Lists and deletes the withdrawal bank cards of a manager or a manager studio. Both methods
 * choose the endpoint from managerType (1 for the studio, anything else for the manager) and share
 * one reply handling, so the view gets the same callbacks whichever route was used.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.DeleteBankForm
import cn.garberio.yimancang.model.form.ManagerStudioBankListForm
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.ui.mvpview.ManagerBankCardMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class ManagerBankCardPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerBankCardMvpView>() {

    /**
     * 银行卡列表：managerType 1 工作室，其他 管家
     */
    fun getBankCardList(managerType: Int) {
        mvpView?.onLoading("")
        val request = if (managerType == 1)
            // The studio list is fixed at offset 0 and 20 entries with no paging; the manager list
            // is keyed by GenApp.UID.
            api.getManagerStudioBankList(ManagerStudioBankListForm(0, 20))
        else
            api.queryManagerBankCard(ManagerUidForm(GenApp.UID))
        request.runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.onBankCardList(it)
                } else {
                    // A code other than 200 sets the page error and also shows a toast with the
                    // same message.
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                }
            }, {
                // A failed request shows the error page with an empty message.
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 删除银行卡
     */
    fun deleteBankCard(managerType: Int, id: Int) {
        mvpView?.onPost()
        val request = if (managerType == 1)
            // Both delete routes take the same DeleteBankForm built from id.
            api.deleteManagetStudioBank(DeleteBankForm(id))
        else
            api.deleteManagerBankCard(DeleteBankForm(id))
        request.runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.deleteBankCardSuccess()
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
