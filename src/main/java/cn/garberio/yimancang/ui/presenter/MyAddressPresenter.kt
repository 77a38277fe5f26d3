/*
 * Loads the address list and wraps the request in view state calls: onLoading runs before the
 * request, then onPageSuccess or onDataError runs depending on the outcome.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MyAddressMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class MyAddressPresenter @Inject constructor(var api: HttpApi): BasePresenter<MyAddressMvpView>() {

    fun getAddressList() {
        mvpView?.onLoading()
        api.getAddressList()
            .runOnMainThread()
            .subscribeX({
                // Page state is set before the list is delivered, and on failure onDataError runs
                // before the error helper.
                mvpView?.onPageSuccess()
                mvpView?.getAddressListSuccess(it)
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })

    }

}
