/*
 * Serves the manager wallet screen by calling HttpApi for the wallet, the invited users, the
 * manager status, the user info and the studio; the wallet, status and studio requests are keyed
 * by GenApp.UID. Most calls forward only a code-200 reply to a matching success callback on the
 * view. Other codes become a toast, and transport errors go to HttpErrorHelper. The wallet and
 * invite calls also drive the page's loading, success and error states, while the other calls
 * leave page state alone.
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
import cn.garberio.yimancang.ui.mvpview.ManagerWalletMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ManagerWalletPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<ManagerWalletMvpView>() {

    fun getManagerWallet() {
        // Shows the loading state. Only a code 200 reply calls onPageSuccess; a transport error
        // reports an empty data error and goes to HttpErrorHelper.
        mvpView?.onLoading("")
        api.getManagerWallet(GenApp.UID.toLong()).runOnMainThread()
            .subscribeX(Consumer {
                if (it.code != 200) {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.getManagerWalletSuccess(it)
                    mvpView?.onPageSuccess()
                }
            }, Consumer { e ->
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(e)
            })
    }

    // The reply is passed on without checking its code. onPageSuccess also runs before the data is
    // handed over, which is the reverse of the order in getManagerWallet.
    fun getMyInvite() {
        mvpView?.onLoading("")
        //获取用户数据
        api.getInviteUsers().runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPageSuccess()
                mvpView?.getInviteUsersSuccess(it)
            }, Consumer { e ->
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(e)
            })
    }

    fun getManagerStatus() {
        // The status form takes GenApp.UID as it is, while the wallet and studio requests convert
        // it with toLong.
        api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
            .subscribeX(ManagerStatusConsumer(this), ManagerStatusErrorConsumer)
    }

    fun getUserInfo() {
        //获取用户数据
        api.getUserInfo().runOnMainThread()
            .subscribeX({ t ->
                if (t.code != 200) {
                    ToastUtil.showShort(t.message!!)
                } else {
                    mvpView?.getUserInfoSuccess(t)
                }
            }, Consumer<Throwable> {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getManagerStudioById() {
        api.getManagerStudioById(GenApp.UID.toLong()).runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.getManagerStudioByIdSuccess(it)
                    }
                }, Consumer {
                    // Only the error path calls onPostEnd. A non-200 reply shows a toast and
                    // leaves the view untouched.
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    // Holds the presenter rather than its view, so mvpView is read only when the status reply
    // arrives.
    private class ManagerStatusConsumer(private val presenter: ManagerWalletPresenter) : Consumer<ManagerStatusPostVo> {
        override fun accept(t: ManagerStatusPostVo) {

            if (t.code != 200) {
                ToastUtil.showShort(t.message!!)
            } else {
                val view = presenter.mvpView!!
                view.getManagerStatusSuccess(t)
            }
        }
    }

    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }
    }
}
