/*
 * Loads FAQ categories and pages of FAQs for NormalProblemMvpView, forwarding each result to the
 * view or reporting failures through HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.ui.mvpview.NormalProblemMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class NormalProblemPresenter @Inject constructor(
    var api: HttpApi
) :BasePresenter<NormalProblemMvpView>(){


    fun getCate(){
        subscribeX(api.getCate().runOnMainThread(),{
            mvpView?.getCateSuccess(it)
        },{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getFaqs(page: Int, cateId: Int){
        // The loading state is raised before the request, and either onPageSuccess or onDataError
        // follows, depending on which callback runs.
        mvpView?.onLoading("")
        // page * 20 and a fixed 20 are sent, so page 0 sends 0 and page 2 sends 40.
        subscribeX(api.getFaqs(page * 20, 20, cateId).runOnMainThread(),{
            mvpView?.onPageSuccess()
            mvpView?.getFaqsSuccess(it)
        },{
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }
}
