/*
 * Logs the user out and removes the push registration for SettingMvpView. logout wraps its call in
 * onPost and onPostEnd and ends the posting state on either outcome, with no other view callback.
 * deleteRegistration shows no loading state and treats only code 200 as a success. On success it
 * passes the response to deleteRegistrationSuccess; otherwise it shows the server message as a
 * toast.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.MsgVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PushDeleteBody
import cn.garberio.yimancang.ui.mvpview.SettingMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SettingPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<SettingMvpView>() {
    /**
     * 退出登录
     */
    fun logout() {
        mvpView?.onPost()
        // Unlike SettingAccountPresenter.exit, this logout call passes no user ID.
        api.logout()
            .runOnMainThread()
            .subscribeX(Consumer<MsgVo> {
                // The response body is not inspected; only the posting state is ended.
                mvpView?.onPostEnd()
            }, Consumer<Throwable> {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 删除推送注册
     */
    fun deleteRegistration(form: PushDeleteBody) {
        api.deleteRegistration(form)
            .runOnMainThread()
            .subscribeX(Consumer<PostVo> {
                // A missing code or any code other than 200 shows the message as a toast and skips
                // deleteRegistrationSuccess.
                if (it.code == null || it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.deleteRegistrationSuccess(it)
                }
            }, Consumer<Throwable> { HttpErrorHelper.ofMsg(it) })
    }
}
