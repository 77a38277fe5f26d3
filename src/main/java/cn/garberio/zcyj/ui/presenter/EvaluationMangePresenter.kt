/*
 * Loads pages of reviews for the current merchant and posts replies to single reviews. getReviews
 * hands each response straight to the view with no progress state or code check. reply wraps its
 * request in onPost and onPostEnd, calls replySuccess only on code 200, and toasts the server
 * message otherwise.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.QueryReviewBody
import cn.garberio.zcyj.pojo.ReplyReviewBody
import cn.garberio.zcyj.ui.mvpview.EvaluationMangeMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class EvaluationMangePresenter @Inject constructor(var api: HttpApi): BasePresenter<EvaluationMangeMvpView>() {

    fun getReviews(page: Int){
        // Only page varies between calls; the first argument is fixed at 20, and the merchant
        // comes from GenApp.merchantId.
        api.queryReview(QueryReviewBody(20, page, GenApp.merchantId)).runOnMainThread()
            .subscribeX({
                getMvpView()?.getReviewSuccess(it)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun reply(id: Int, reason: String){
        getMvpView()?.onPost("请稍等")
        // The reply's author fields come from GenApp.MID, username and avatar rather than
        // merchantId.
        api.replyReview(id, ReplyReviewBody(GenApp.MID, GenApp.username, GenApp.avatar, reason)).runOnMainThread()
            .subscribeX({
                getMvpView()?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    getMvpView()?.replySuccess()
                }
            }, {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
