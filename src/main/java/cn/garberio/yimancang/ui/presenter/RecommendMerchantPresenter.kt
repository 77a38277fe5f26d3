/*
 * Submits a merchant recommendation form through HttpApi and reports only success to
 * RecommendMerchantMvpView. Failures produce feedback outside the view.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.RecommendMerchantForm
import cn.garberio.yimancang.ui.mvpview.RecommendMerchantMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class RecommendMerchantPresenter
        @Inject
        constructor(var api: HttpApi
        ): BasePresenter<RecommendMerchantMvpView>(){

    fun recommendMerchant(form: RecommendMerchantForm){
        api.recommendMerchant(form)
                .runOnMainThread()
                .subscribeX({
                    val code = it.code
                    // A missing or non-200 code shows the server's message as a toast and leaves
                    // the view uncalled.
                    if (code == null || code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.recommendMerchantSuccess(it)
                    }
                },{
                    // Thrown errors go only to HttpErrorHelper.ofMsg, and the view receives no
                    // callback.
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
