/*
 * Loads data for the manager's invite-users screen by requesting user info and the studio for
 * GenApp.UID from HttpApi, each through runOnMainThread and subscribeX, and passes replies to the
 * view if one is attached. Transport failures in both calls go only to HttpErrorHelper.ofMsg, so
 * the view is not told of them.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.ManagerInviteUsersMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ManagerInviteUsersPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<ManagerInviteUsersMvpView>() {
    fun getUserInfo() {
        // Unlike getManagerStudioById, this reply is forwarded whatever its code.
        api.getUserInfo().runOnMainThread().subscribeX(Consumer { vo ->

            mvpView?.let {
                it.getUserInfoSuccess(vo)
            }

        }, Consumer { e ->

            HttpErrorHelper.ofMsg(e)

        })
    }

    fun getManagerStudioById() {
        api.getManagerStudioById(GenApp.UID.toLong()).runOnMainThread()
            .subscribeX(Consumer {
                // A code other than 200 is reported twice: to the view as a data error and to the
                // user as a toast.
                if (it.code != 200) {
                    mvpView?.onDataError(it.message.toString())
                    ToastUtil.showShort(it.message!!)
                } else {
                    mvpView?.getManagerStudioByIdSuccess(it)
                }
            }, Consumer { e ->
                HttpErrorHelper.ofMsg(e)
            })
    }
}
