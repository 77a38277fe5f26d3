/*
 * Loads a product's reviews a page at a time, filtered by type, and drives the page states.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.EvaluateDetailMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class EvaluateDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<EvaluateDetailMvpView>() {

    /**
     * 商品评价, 20 a page; type 0 all, 1 good, 2 middling, 3 bad.
     */
    fun getProductReviews(page: Int, type: Int, aliasId: String) {
        // page * 20 and 20 go straight to getProductReviews along with the filter and the product
        // alias, so page 2 sends 40 and 20.
        subscribeX(runOnMainThread(api.getProductReviews(page * 20, 20, type, aliasId)), {
            // A reply other than 200 only toasts and leaves the page state unchanged, while a
            // thrown error calls onDataError.
            when (it.code) {
                200 -> {
                    mvpView?.onPageSuccess()
                    mvpView?.getProductReviewsSuccess(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
        }, {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
