/*
 * Adds a bank card either to a manager studio or to the account in GenApp.UID, picking the request
 * by managerType and sending both through one subscription. The same onPost and onPostEnd bracket
 * and code-200 check as the other presenters apply.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.AddBankForm
import cn.garberio.yimancang.model.form.ManagerStudioBankForm
import cn.garberio.yimancang.ui.mvpview.AddBankCardMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class AddBankCardPresenter @Inject constructor(var api: HttpApi) : BasePresenter<AddBankCardMvpView>() {

    /**
     * 添加银行卡：managerType 1 添加到工作室（managerStudioId），其他 添加到管家
     */
    fun addBankCard(managerType: Int, managerStudioId: Int, bankName: String, branchName: String,
                    holdName: String, bankNum: String, phone: String) {
        mvpView?.onPost()
        // For example, managerType 1 with managerStudioId 7 posts ManagerStudioBankForm(7, …);
        // managerType 0 or 2 posts AddBankForm with GenApp.UID, and managerStudioId is ignored.
        val request = if (managerType == 1)
            api.addManagerStudioBank(ManagerStudioBankForm(managerStudioId, bankName, branchName, holdName, bankNum, phone))
        else
            api.addManagerBankCard(AddBankForm(GenApp.UID, bankName, branchName, holdName, bankNum, phone))
        // Both branches feed one chain, so their replies are handled alike.
        request.runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                if (it.code == 200)
                    mvpView?.addBankCardSuccess()
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
