/*
 * Fetches statistics for a manager studio by id and reports them to ManagerInviteTeamMvpView, also
 * driving the view's page success and data error states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ManagerInviteTeamMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ManagerInviteTeamPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerInviteTeamMvpView>() {

    /**
     * 根据总管工作室Id  获取统计数据
     */
    fun getManagerStudioCountById(id: Int) {
        subscribeX(api.getManagerStudioCountById(id).runOnMainThread(), {

            if (it.code != 200) {
                mvpView?.onDataError(it.message.toString())
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.onPageSuccess()
                mvpView?.getManagerStudioCountByIdSuccess(it)
            }

        }, {
            // A thrown error marks the data as failed with no message, then HttpErrorHelper.ofMsg
            // handles it; a non-200 code instead passes its message to onDataError and toasts it.
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
