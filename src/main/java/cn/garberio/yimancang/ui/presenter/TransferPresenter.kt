/*
 * Sends two kinds of transfer to a phone number and loads user info, each as one HttpApi call
 * piped through runOnMainThread and subscribeX. Points go through transfer and an amount through
 * walletTransfer. A reply with code 200 triggers the view callback, any other code shows its
 * message as a short toast, and a thrown error goes to HttpErrorHelper.ofMsg.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.TransferFrom
import cn.garberio.yimancang.pojo.WalletTransferFrom
import cn.garberio.yimancang.ui.mvpview.TransferMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import java.math.BigDecimal
import javax.inject.Inject

class TransferPresenter @Inject constructor(var api: HttpApi) : BasePresenter<TransferMvpView>() {

    fun transfer(point: BigDecimal, phone: String) {
        api.transfer(from = TransferFrom(point, phone))
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200)
                    mvpView?.paySuccess()
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Both transfer kinds report to the same paySuccess callback, which receives no reply data, so
     * the view cannot tell them apart from the callback alone.
     */
    fun walletTransfer(price: BigDecimal, phone: String) {
        api.walletTransfer(from = WalletTransferFrom(price, phone))
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200)
                    mvpView?.paySuccess()
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun getUserInfo() {
        api.getUserInfo()
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200)
                    mvpView?.getUserInfoSuccess(it)
                else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

}
