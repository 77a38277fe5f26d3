/*
 * Updates and deletes a saved delivery address by its id. Both calls wrap the request in onPost
 * and onPostEnd and close the loading state before looking at the reply. Only a 200 reply reaches
 * the view; other codes toast the server message and thrown errors go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddressBody
import cn.garberio.yimancang.ui.mvpview.EditAddressMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EditAddressPresenter @Inject constructor(var api: HttpApi) : BasePresenter<EditAddressMvpView>() {

    /**
     * 修改收货地址
     */
    fun updateAddress(addressId: Int, addressBody: AddressBody) {
        mvpView?.onPost()
        // The address id and the new values go as separate arguments, and on success the view gets
        // the reply back.
        api.updateAddress(addressId, addressBody)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    mvpView?.updateAddressSuccess(it)
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 删除收货地址
     */
    fun deleteAddress(addressId: Int) {
        mvpView?.onPost()
        api.deleteAddress(addressId)
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                if (it.code == 200) {
                    // Unlike the update, deletion hands the view no data on success.
                    mvpView?.deleteAddressSuccess()
                } else {
                    ToastUtil.showShort(it.message!!)
                }
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
