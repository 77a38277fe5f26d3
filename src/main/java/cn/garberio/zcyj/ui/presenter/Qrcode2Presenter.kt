/*
 * Marks an order as delivered for the merchant in GenApp.merchantId and reports the outcome to a
 * Qrcode2MvpView. The busy state opened by onPost is closed on every path.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.DeliverCodeBody
import cn.garberio.zcyj.ui.mvpview.Qrcode2MvpView
import javax.inject.Inject

class Qrcode2Presenter @Inject constructor(var api: HttpApi) : BasePresenter<Qrcode2MvpView>() {

    fun deliverProduct(orderId: String) {
        mvpView?.onPost("请稍等")
        api
            .deliverProduct(
                DeliverCodeBody(
                    GenApp.merchantId,
                    orderId
                )
            )
            .runOnMainThread()
            .subscribeX({
                mvpView?.onPostEnd()
                // Both a non-200 code and a thrown error end in deliverError, so the view cannot
                // tell the two apart.
                when (it.code) {
                    200 -> {
                        mvpView?.deliverSuccess()
                    }

                    else -> {
                        mvpView?.deliverError()
                    }
                }
            }, {
                mvpView?.onPostEnd()
                mvpView?.deliverError()
            })
    }

}
