/*
 * Sends after-sale exchange and refund review forms through HttpApi and returns each response to
 * the attached AfterSaleAssessMvpView. Both methods follow the same path. The success handler
 * forwards a response only when its code is 200, passing the caller's type through unchanged, and
 * otherwise shows the server message as a short toast. Request errors go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.ExchangesReviewForm
import cn.garberio.yimancang.model.form.RefundsReviewForm
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.AfterSaleAssessMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class AfterSaleAssessPresenter @Inject constructor(var api: HttpApi) : BasePresenter<AfterSaleAssessMvpView>() {

    /**
     * type is not sent with the form; it is only handed back unchanged in exchangesReviewSuccess.
     */
    fun exchangesReview(form: ExchangesReviewForm, type: Int) {
        subscribeX(api.exchangesReview(form).runOnMainThread(),
                {
                    // A non-200 code counts as a failure, so the view gets no success callback,
                    // only the toast.
                    if(it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                        return@subscribeX
                    }
                    mvpView?.exchangesReviewSuccess(it, type)
                },
                {
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun refundsReview(form: RefundsReviewForm, type: Int) {
        subscribeX(api.refundsReview(form).runOnMainThread(),
            {
                if(it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                    return@subscribeX
                }
                mvpView?.refundsReviewSuccess(it, type)
            },
            {
                HttpErrorHelper.ofMsg(it)
            })

    }
}
