/*
 * Saves a shop's address and location for the edit-shop-address view by sending a full user-info
 * update through the injected HttpApi.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.UpdateUserInfoBody
import cn.garberio.zcyj.ui.mvpview.EditShopAddressMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EditShopAddressPresenter @Inject constructor(var api: HttpApi) : BasePresenter<EditShopAddressMvpView>() {
    fun updateUserInfo(shopProvice: String, shopCity: String, shopArea: String, shopAddress: String, bricksAndMortar: Int, lat: Double, lng: Double) {
        mvpView?.onPost("请稍等")
        // Besides the new province, city, area, address, storefront flag and coordinates, the body
        // carries the merchant id, avatar, name and phone from GenApp, so those fields are resent
        // with each address edit.
        api.updateUserInfo(UpdateUserInfoBody(shopArea, shopCity, bricksAndMortar, GenApp.merchantId, shopProvice, shopAddress, GenApp.avatar, GenApp.merchantName, GenApp.merchantPhone, lat, lng)).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            when {
                // Only a code of 200 counts as success; any other code shows the server's message
                // as a short toast instead.
                it.code == 200 -> mvpView?.editSuccess()
                else -> ToastUtil.showShort(it.message!!)
            }

        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
