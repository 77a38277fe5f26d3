/*
 * Loads two invite leaderboards, one for managers and one for users, and moves the view through
 * loading, page-success and data-error states. Both methods follow the same path: onLoading before
 * the request, then onPageSuccess with the list on code 200, or onDataError plus a toast or
 * HttpErrorHelper otherwise. Both deliver their list through the same getInviteRankSuccess
 * callback, so the callback alone does not tell the view which ranking arrived.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.BillboardListMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BillboardListPresenter @Inject constructor(
        var api: HttpApi
): BasePresenter<BillboardListMvpView>() {

    /**
     * 获取经理邀请排行榜
     * */
    fun getManagerInviteRank(){
        // Loading ends through onPageSuccess on code 200 or onDataError otherwise. A thrown error
        // also ends it through onDataError before reaching HttpErrorHelper.
        mvpView?.onLoading()
        api.getManagerInviteRank().runOnMainThread().subscribeX(
                Consumer {
                    if (it.code == 200){
                        mvpView?.onPageSuccess()
                        // A null data field becomes an empty list, so the view always receives a
                        // non-null list, possibly empty.
                        mvpView?.getInviteRankSuccess(it.data ?: arrayListOf())
                    }else{
                        mvpView?.onDataError()
                        ToastUtil.showShort(it.message!!)
                    }
                },Consumer<Throwable> {
                    mvpView?.onDataError()
                    ManagerInviteRankError.accept(it)
                }
        )
    }

    /**
     * 获取用户邀请排行榜
     * */
    fun getUserInviteRank(){
        // Same flow as getManagerInviteRank, with the same state changes and error handling, only
        // against the user ranking endpoint.
        mvpView?.onLoading()
        api.getUserInviteRank().runOnMainThread().subscribeX(
                Consumer {
                    if (it.code == 200){
                        mvpView?.onPageSuccess()
                        mvpView?.getInviteRankSuccess(it.data ?: arrayListOf())
                    }else{
                        mvpView?.onDataError()
                        ToastUtil.showShort(it.message!!)
                    }
                },Consumer<Throwable> {
                    mvpView?.onDataError()
                    UserInviteRankError.accept(it)
                }
        )
    }

    /**
     * Both error objects here behave identically and only forward the throwable to
     * HttpErrorHelper.
     */
    object ManagerInviteRankError: Consumer<Throwable>{
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }

    }

    object UserInviteRankError: Consumer<Throwable>{
        override fun accept(t: Throwable) {
            HttpErrorHelper.ofMsg(t)
        }

    }

}
