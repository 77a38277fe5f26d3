/*
 * Fetches the category list for a ProductSkuMvpView and delivers it on the main thread.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.ui.mvpview.ProductSkuMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class ProductSkuPresenter @Inject constructor(var api : HttpApi) : BasePresenter<ProductSkuMvpView>() {

    fun getCates() {
        api
            .queryCates()
            .runOnMainThread()
            .subscribeX({
                mvpView?.getCates(it)
            }, {
                // On failure the throwable goes to HttpErrorHelper.ofMsg and the view receives
                // nothing.
                HttpErrorHelper.ofMsg(it)
            })
    }

}
