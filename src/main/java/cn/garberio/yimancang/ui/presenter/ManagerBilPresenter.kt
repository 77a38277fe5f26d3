/*
 * Loads account flow records for a manager studio or a manager, choosing the endpoint from
 * managerType and sending both through the shared list handler, which sets the loading, loaded or
 * error page state.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerStudioWalletLogListForm
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerBilPostVo
import cn.garberio.yimancang.ui.mvpview.ManagerBilMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.Flowable

import javax.inject.Inject

class ManagerBilPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerBilMvpView>() {

    /**
     * 账户流水：managerType 1 工作室（managerStudioId，每页20条），其他按当前用户查询
     */
    fun getBilList(managerType: Int, managerStudioId: Int, page: Int) {
        if (managerType == 1) {
            // Studio records page by 20: page 3 asks from offset 60.
            list(api.getManagerStudioWallerLogList(ManagerStudioWalletLogListForm(managerStudioId, page * 20, 20)))
        } else {
            // The manager route sends only GenApp.UID, so managerStudioId and page are not used
            // for it.
            list(api.queryManagerBil(ManagerUidForm(GenApp.UID)))
        }
    }

    /**
     * Both request types produce ManagerBilPostVo, so one handler serves them; a failed request
     * shows the error page with an empty message.
     */
    private fun list(request: Flowable<ManagerBilPostVo>) {
        mvpView?.onLoading("")
        request.runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.onPageSuccess()
                    mvpView?.onBilList(it)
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
