/*
 * Fetches one merchant's pick-up points and forwards them to the attached view on the main thread,
 * wrapping the request in loading, success and error view states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.SinceLiftListMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class SinceLiftListPresenter @Inject constructor(var api: HttpApi): BasePresenter<SinceLiftListMvpView>() {

    fun getPickUpPointList(merchantId: Int) {
        mvpView?.onLoading("")
        api.getPickUpPointList(merchantId).runOnMainThread().subscribeX({
            mvpView?.onPageSuccess()
            // A null data field is replaced by an empty list, so the view never receives null.
            mvpView?.getSinceLiftList(it.data ?: arrayListOf())
        }, {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
