/*
 * Loads pages of recommendation history (merchants and products) for GenApp.UID from HttpApi and
 * forwards them to the attached RecommendHistoryMvpView. Both methods share one flow: build a
 * query from the page number, then treat any response code other than 200 as an error.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.QueryRecommendHistoryForm
import cn.garberio.yimancang.ui.mvpview.RecommendHistoryMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import javax.inject.Inject

class RecommendHistoryPresenter
@Inject constructor(var api: HttpApi
) : BasePresenter<RecommendHistoryMvpView>() {

    // The form gets page*20 and a fixed 20, so page 0 passes 0 and page 2 passes 40; page
    // numbering therefore starts at 0.
    fun quertRecommendMerchants(page:Int){
        api.quertRecommendMerchants(QueryRecommendHistoryForm(GenApp.UID,page*20,20))
                .runOnMainThread()
                .subscribeX({
                    val code = it.code
                    // A missing code counts as failure just like any non-200 value: the view gets
                    // onDataError and a toast shows the raw code.
                    if (code == null || code != 200) {
                        mvpView?.onDataError()
                        ToastUtil.showShort("服务数据错误：${it.code}")
                    } else {
                        // onPageSuccess is called before the data itself is delivered.
                        mvpView?.onPageSuccess()
                        mvpView?.quertRecommendMerchantsSuccess(it)
                    }
                },{
                    // The second callback handles thrown errors. The view is still told
                    // onDataError, and the throwable goes to HttpErrorHelper.ofMsg.
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    // Uses the same paging and code checks as quertRecommendMerchants; only the endpoint and the
    // success callback differ.
    fun quertRecommendProducts(page:Int){
        api.quertRecommendProducts(QueryRecommendHistoryForm(GenApp.UID,page*20,20))
                .runOnMainThread()
                .subscribeX({
                    val code = it.code
                    if (code == null || code != 200) {
                        mvpView?.onDataError()
                        ToastUtil.showShort("服务数据错误：${it.code}")
                    } else {
                        mvpView?.onPageSuccess()
                        mvpView?.quertRecommendProductsSuccess(it)
                    }
                },{
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
