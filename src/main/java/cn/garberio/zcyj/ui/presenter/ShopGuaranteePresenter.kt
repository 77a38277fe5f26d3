/*
 * Loads and updates the current merchant's guarantee settings through HttpApi and passes the
 * results to the attached ShopGuaranteeMvpView. Both request bodies read GenApp.merchantId at call
 * time, so it must already be set. If no view is attached, the callbacks do nothing.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.GetShopGuaranteeBody
import cn.garberio.zcyj.pojo.UpdateGuaranteeBody
import cn.garberio.zcyj.ui.mvpview.ShopGuaranteeMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ShopGuaranteePresenter @Inject
constructor(var api: HttpApi):BasePresenter<ShopGuaranteeMvpView>(){

    // This fetch shows no onPost/onPostEnd progress state and forwards the response to the view
    // without checking its code. Errors go only to HttpErrorHelper.
    fun getShopGuarantee(){
        api.getShopGuarantee(GetShopGuaranteeBody(GenApp.merchantId))
            .runOnMainThread()
            .subscribeX(Consumer {
                getMvpView()?.getShopGuaranteeSuccess(it)
            },Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }

    // The ids string goes into the body unchanged. The view's updateSuccess fires only for
    // response code 200; any other code shows the server message as a toast.
    fun updateGuarantee(ids: String){
        getMvpView()?.onPost("请稍等")

        api.updateGuarantee(UpdateGuaranteeBody(GenApp.merchantId,ids))
            .runOnMainThread()
            .subscribeX(Consumer {
                getMvpView()?.onPostEnd()
                if (it.code!=200){
                    ToastUtil.showShort(it.message!!)
                }else{
                    getMvpView()?.updateSuccess()
                }
            },Consumer {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
