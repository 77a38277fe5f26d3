/*
 * Loads the user's info and two history lists for the wallet screen. Both history loads call
 * onPost first and call onPostEnd on both success and failure. Both deliver their data through the
 * same getTopupHistorySuccess callback.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MyWalletMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MyWalletPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyWalletMvpView>() {

    fun getUserInfo(){
        // This load shows no progress state, and its errors go only to HttpErrorHelper.
        subscribeX(api.getUserInfo().runOnMainThread(),{
            mvpView?.getUserInfoSuccess(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getPointHistory(){
        mvpView?.onPost("")
        subscribeX(api.getPointIncome().runOnMainThread(),{
            mvpView?.getTopupHistorySuccess(it)
            mvpView?.onPostEnd()
        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()
        })
    }

    fun getWalletRecharge(){
        mvpView?.onPost("")
        subscribeX(api.getWalletRecharge().runOnMainThread(),{
            // Point income and wallet recharge share this callback, so the view cannot tell the
            // two results apart by the callback alone.
            mvpView?.getTopupHistorySuccess(it)
            mvpView?.onPostEnd()
        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()
        })
    }
}
