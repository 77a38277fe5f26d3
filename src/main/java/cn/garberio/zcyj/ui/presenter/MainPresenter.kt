/*
 * Fetches user info for the main screen and hands the reply to the view. On failure the error goes
 * to HttpErrorHelper and the view is not called.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.MainMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 功能描述：MainPresenter
 */
class  MainPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MainMvpView>() {
    fun getUserInfo() {
        subscribeX(api.getUserInfo().runOnMainThread(), { vo -> mvpView?.getUserInfo(vo) }, { e -> HttpErrorHelper.ofMsg(e) })
    }
}
