/*
 * Fetches the manager status for the current user and routes the reply. A code of 200 goes to the
 * view, any other reply shows its message as a toast, and a failed request goes to
 * HttpErrorHelper.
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
import cn.garberio.yimancang.ui.mvpview.HomeTableMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class HomeTablePresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeTableMvpView>(){

    /**
     * The form is built from GenApp.UID at call time, so each call sends whatever UID is set at
     * that moment.
     */
    fun getManagerStatus(){
        val sub = api.getManagerStatus(ManagerUidForm(GenApp.UID)).runOnMainThread()
                .subscribeX(ManagerStatusConsumer(this), ManagerStatusErrorConsumer)
    }

    private class ManagerStatusConsumer(private val presenter: HomeTablePresenter): Consumer<ManagerStatusPostVo> {

        override fun accept(vo: ManagerStatusPostVo) {

            // The null check is needed because code is nullable; a reply with code null or, say,
            // 500 takes the toast branch.
            if (vo.code != null && vo.code == 200){
                presenter.mvpView?.getManagerStatusSuccess(vo)

            }else{
                ToastUtil.showShort(vo.message!!)
            }

        }
    }

    private object ManagerStatusErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            HttpErrorHelper.ofMsg(e)
        }
    }

}
