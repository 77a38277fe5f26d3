/*
 * Sends a merchant recommendation form to the server and reports the outcome to the attached view.
 * The view enters a posting state before the request and leaves it on every result. Only a
 * code-200 response reaches recommendMerchantSuccess. Other codes show the server message as a
 * toast, and thrown errors go to HttpErrorHelper.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.model.form.RecommendMerchantForm
import cn.garberio.yimancang.ui.mvpview.ApplySupplyChainMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ApplySupplyChainPresenter @Inject constructor(
        var api: HttpApi
): BasePresenter<ApplySupplyChainMvpView>() {

    fun recommendMerchant(form: RecommendMerchantForm){
        mvpView?.onPost("")
        api.recommendMerchant(form).runOnMainThread().subscribeX(Consumer {
            // onPostEnd runs first in both callbacks, so the posting state has ended before any
            // success call or toast.
            mvpView?.onPostEnd()
            if (it.code == 200){
                mvpView?.recommendMerchantSuccess(it)
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

}
