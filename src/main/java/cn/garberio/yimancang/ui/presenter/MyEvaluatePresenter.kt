/*
 * Loads the user's reviews and runs three write actions on one review chosen by id: mark it nice,
 * delete it or hide it. Each write calls onPost before its request. It calls onPostEnd in both the
 * success and the error branch, so the progress state ends either way. Only on success does the
 * matching view callback follow onPostEnd.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.MyEvaluateMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class MyEvaluatePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyEvaluateMvpView>(){


    /**
     * Unlike the writes, this read shows no progress state, and its errors reach only
     * HttpErrorHelper.
     */
    fun getMyReview(){
        subscribeX(api.getMyReview().runOnMainThread(),{
            mvpView?.getMyReviewSuccess(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun updateNice(id: Int){
        mvpView?.onPost()
        // The constant 5 is passed unchanged to updateMyReview together with the review id.
        subscribeX(api.updateMyReview(id, 5).runOnMainThread() ,{
            mvpView?.onPostEnd()
            mvpView?.updateMyReviewSuccess()
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun deleteReview(id: Int){
        mvpView?.onPost()
        subscribeX(api.deleteMyReview(id).runOnMainThread(),{
            mvpView?.onPostEnd()
            mvpView?.deleteMyReviewSuccess()
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun wantHide(id: Int){
        mvpView?.onPost()
        // The flag true is passed to hideReview together with the id.
        subscribeX(api.hideReview(id, true).runOnMainThread(),{
            mvpView?.onPostEnd()
            mvpView?.hideMyReviewSuccess()
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
