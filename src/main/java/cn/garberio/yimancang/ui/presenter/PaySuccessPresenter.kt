/*
 * Loads paged recommended products and the red packet earned by a payment for the payment success
 * screen, passing each to the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.RedPackageForm
import cn.garberio.yimancang.ui.mvpview.PaySuccessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 付款成功: recommended goods and the red packet of the payment.
 */
class PaySuccessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<PaySuccessMvpView>() {

    fun getProductsRecommandList(page: Int) {
        // Page n asks from offset n * 20 for 20 items, so page 1 starts at 20.
        api.getProdcutsRecommendList(page * 20, 20)
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.getHomeProductsRecommandSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Only a reply that holds a red packet reaches the view.
     */
    fun getRedPackage(payId: String) {
        api.fetchRedPacket(RedPackageForm(GenApp.UID, payId))
            .runOnMainThread()
            .subscribeX(Consumer {
                // Any other reply, including code 200 without data, is dropped without a toast and
                // the view is not called.
                if (it.code == 200 && it.data != null) {
                    mvpView?.onRedPackage(it.data)
                }
            }, Consumer {
                // A failed request still goes to HttpErrorHelper, unlike a non-200 reply.
                HttpErrorHelper.ofMsg(it)
            })
    }
}
