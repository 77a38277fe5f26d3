/*
 * Saves a new shipping address and reports the created address back to the bound view. onPost
 * opens the request, and onPostEnd runs on both the reply and the error path, so the posting state
 * ends whichever way the request finishes.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddressBody
import cn.garberio.yimancang.ui.mvpview.AddAddressMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AddAddressPresenter @Inject constructor(var api: HttpApi) : BasePresenter<AddAddressMvpView>() {

    /**
     * 新增收货地址
     */
    fun saveAddress(addressBody: AddressBody) {
        mvpView?.onPost()
        api.saveAddress(addressBody)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                // Only code 200 delivers the reply to saveAddressSuccess; other codes toast the
                // server message.
                if (it.code == 200) {
                    mvpView?.saveAddressSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
