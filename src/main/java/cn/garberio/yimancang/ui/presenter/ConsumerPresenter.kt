/*
 * Loads the current user's info and their manager application status, both keyed by GenApp.UID,
 * and passes the results to the view. The user info path drives the view's page state: onLoading
 * before the call, then onPageSuccess or onDataError. The status path uses named consumer classes
 * instead of lambdas and changes no page state.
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
import cn.garberio.yimancang.ui.mvpview.ConsumerMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * @ class: ConsumerPresenter
 *
 * @ description: 消费者Presenter
 *
 */
class ConsumerPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ConsumerMvpView>() {

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        mvpView?.onLoading("")
        subscribeX(
                api.getUserInfo(GenApp.UID).runOnMainThread(),
                Consumer {
                    // A non-200 code is treated as a data error: the view shows its error state,
                    // and the message is also shown as a toast.
                    if (it.code !=200) {
                        mvpView?.onDataError(it.message.toString())
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.onPageSuccess()
                        mvpView?.getUserInfoSuccess(it)
                    }
                },Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onDataError(it.message.toString())
                })
    }

    /**
     * 获取管家申请状态
     */
    fun getManagerStatus() {
        subscribeX(api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread(),
                ManagerStatusConsumer(this), ManagerStatusErrorConsumer)
    }

    /**
     * @ class: ManagerStatusConsumer
     *
     * @ description: 获取管家申请状态
     *
     */
    private class ManagerStatusConsumer(val presenter:ConsumerPresenter): Consumer<ManagerStatusPostVo>{
        /**
         * Holds the presenter so it can reach the current view when the response arrives. As with
         * the other handlers, only code 200 reaches the view.
         */
        override fun accept(it: ManagerStatusPostVo) {
            if (it.code != 200){
                ToastUtil.showShort(it.message!!)
            } else {
                presenter.mvpView!!.getManagerStatusSuccess(it)
            }
        }
    }

    /**
     * A stateless singleton, so one instance serves every status request.
     */
    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            HttpErrorHelper.ofMsg(it)
        }
    }
}
