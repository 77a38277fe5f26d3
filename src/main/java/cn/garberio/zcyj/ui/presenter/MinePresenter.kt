/*
 * Handles logout and user-info loading for the profile screen. logout shows a progress state that
 * both callbacks close, toasts the server message on a non-200 code, and calls logoutSuccess only
 * on 200. getUserInfo has no progress state and forwards the reply.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.MineMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

/**
 * 功能描述：MinePresenter
 */
class  MinePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineMvpView>() {

    fun logout(){
        mvpView?.onPost("正在退出")
        subscribeX(api.logout().runOnMainThread(), { vo ->
            mvpView?.onPostEnd()
            if(vo.code != 200){
                ToastUtil.showShort(vo.message!!)
            }else{
                // Nothing local, such as the stored token, is cleared here.
                mvpView?.logoutSuccess()
            }
        }, { e ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(e)
        })
    }

    fun getUserInfo(){
        subscribeX(api.getUserInfo().runOnMainThread(), { vo ->
            mvpView?.getUserInfoSuccess(vo)
        }, { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }
}
