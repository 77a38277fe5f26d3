/*
 * Sends a new shop name to the server and reports the result to its view. The view enters its
 * posting state before the request and leaves it in both the success and error handlers. A
 * response code of 200 calls editSuccess, any other code shows the server message as a toast, and
 * thrown errors go to HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.UpdateUserInfoBody
import cn.garberio.zcyj.ui.mvpview.EditShopNameMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class EditShopNamePresenter @Inject constructor(var api: HttpApi): BasePresenter<EditShopNameMvpView>() {

    fun updateUserInfo(merchantName: String){
        getMvpView()?.onPost("请稍等")
        // Every field except merchantName is read from GenApp at call time, so those values must
        // already be loaded when this runs, and they are passed by position.
        api.updateUserInfo(UpdateUserInfoBody(
            GenApp.shopArea,
            GenApp.shopCity,
            GenApp.bricksAndMortar,
            GenApp.merchantId,
            GenApp.shopProvince,
            GenApp.shopAddress,
            GenApp.avatar,
            merchantName,
            GenApp.merchantPhone,
            GenApp.lat,
            GenApp.lng)).runOnMainThread()
            .subscribeX({
                getMvpView()?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    getMvpView()?.editSuccess()
                }
            }, {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
