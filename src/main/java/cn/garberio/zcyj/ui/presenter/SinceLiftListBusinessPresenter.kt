/*
 * Fetches pickup points through HttpApi and reports them to the attached view: it signals loading
 * first, then either success with the list or a data error.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.SinceLiftListBusinessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SinceLiftListBusinessPresenter @Inject constructor(var api: HttpApi) :BasePresenter<SinceLiftListBusinessMvpView>() {


    fun getPickupPoint(){
        mvpView?.onLoading("")
        subscribeX(api.getPickupPoint().runOnMainThread(),
            Consumer {
                mvpView?.onPageSuccess()
                // Null data becomes an empty list, and the response code is not checked before the
                // list is passed on.
                mvpView?.getSinceLiftList(it.data?: arrayListOf())
            },
            Consumer {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            }
        )
    }
}
