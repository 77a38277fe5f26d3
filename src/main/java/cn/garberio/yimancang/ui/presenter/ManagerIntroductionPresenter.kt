/*
 * Asks HttpApi for the current user's manager status and hands a successful result to
 * ManagerIntroductionMvpView. The request sends a ManagerUidForm built from GenApp.UID. Its result
 * and its error are handled by two named Consumer classes instead of lambdas: one checks the
 * response code, and the other forwards failures to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ManagerUidForm
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.mvpview.ManagerIntroductionMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ManagerIntroductionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ManagerIntroductionMvpView>() {

    fun getManagerStatus() {
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
            .subscribeX(ManagerStatusConsumer(this), ManagerStatusErrorConsumer)
    }

    /**
     * Holds the presenter so it can reach its view when the response arrives; a code other than
     * 200 is only toasted.
     */
    private class ManagerStatusConsumer(private val presenter: ManagerIntroductionPresenter) : Consumer<ManagerStatusPostVo> {
        override fun accept(it: ManagerStatusPostVo) {
            if (it.code != 200) {
                ToastUtil.showShort(it.message!!)
            } else {
                presenter.mvpView!!.getManagerStatusSuccess(it)
            }
        }
    }

    /**
     * Keeps no state, so one shared object serves every request.
     */
    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            HttpErrorHelper.ofMsg(it)
        }
    }

}
