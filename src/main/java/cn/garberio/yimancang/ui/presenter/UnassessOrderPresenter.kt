/*
 * Loads one page of orders for a query type and optional search text. It marks the page successful
 * before handing the list to the view, or marks it failed on error.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.UnassessOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class UnassessOrderPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<UnassessOrderMvpView>() {

    fun getUnassessOrder(queryType: Int, page: Int, query: String? = null) {
        // page is multiplied by 20 before sending, so page 0 sends 0 and page 3 sends 60.
        api.getOrderList(queryType, query, page * 20)
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPageSuccess()
                mvpView?.getOrderSuccess(it)
            }) {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            }
    }

}
