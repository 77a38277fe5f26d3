/*
 * Loads a manager studio's contact details, wallet and statistics from HttpApi and passes each
 * result to the attached ManagerContactMvpView. Each request goes through runOnMainThread and
 * subscribeX. A response with code 200 reaches the view's matching success callback, any other
 * code shows its message as a toast, and a thrown error goes to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ManagerContactMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ManagerContactPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerContactMvpView>() {

    /**
     * 查看总管的联系方式
     */
    fun getManagerStudioById() {
        // Looks up the studio by the current user's id from GenApp, converted to Long, so the
        // caller passes no id.
        subscribeX(api.getManagerStudioById(GenApp.UID.toLong()).runOnMainThread(), {
            if (it.code != 200) {
                mvpView?.onDataError(it.message.toString())
                ToastUtil.showShort(it.message!!)
            } else {
                // Only this request reports page success and data errors to the view; the wallet
                // and count requests only toast or forward.
                mvpView?.onPageSuccess()
                mvpView?.getManagerStudioByIdSuccess(it)
            }
        }) {
            HttpErrorHelper.ofMsg(it)
        }
    }

    /**
     *  获取钱包里面的金钱
     */
    fun getManagerStudioWallet(id: Int) {
        subscribeX(api.getManagerStudioWallet(id).runOnMainThread(), {
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.getManagerStudioWalletSuccess(it)
            }
        }) { HttpErrorHelper.ofMsg(it) }
    }

    /**
     * 根据总管工作室Id  获取统计数据
     */
    fun getManagerStudioCountById(id: Int) {
        subscribeX(api.getManagerStudioCountById(id).runOnMainThread(), {

            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                mvpView?.getManagerStudioCountByIdSuccess(it)
            }

        }, {  HttpErrorHelper.ofMsg(it) })
    }
}
