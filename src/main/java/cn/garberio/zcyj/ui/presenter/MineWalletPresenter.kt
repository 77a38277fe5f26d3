/*
 * Loads wallet and point balances and sends two kinds of self-transfer, each as one request to the
 * injected HttpApi whose result goes to the attached MineWalletMvpView. Every method takes the
 * same path: build the request, pass it through runOnMainThread and subscribeX, then branch on the
 * response code. Code 200 goes to the view, and any other code shows the server message as a short
 * toast. Errors from the request itself go to HttpErrorHelper.ofMsg. The methods share only
 * GenApp.merchantId and the view reference held by BasePresenter.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.PonitToSelfBody
import cn.garberio.zcyj.pojo.QueryBankBody
import cn.garberio.zcyj.pojo.WalletToSelfBody
import cn.garberio.zcyj.ui.mvpview.MineWalletMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject

class MineWalletPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineWalletMvpView>() {

    fun getWallet() {
        api.getWallet()
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    // mvpView is nullable, so a reply that arrives when no view is attached is
                    // dropped; on code 200 data is asserted non-null with !!.
                    mvpView?.initWallet(it.data!!)
                } else {
                    // A null message becomes an empty string, so the toast call always gets a
                    // String.
                    ToastUtil.showShort(it.message ?: "")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }


    fun getWalletPoint() {
        api.getWalletPoint(
            QueryBankBody(
                merchantId = GenApp.merchantId
            )
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.initPoint(it.data!!)
                } else {
                    ToastUtil.showShort(it.message ?: "")
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }


    fun transferToSelf(point: BigDecimal) {
        // Both transfer methods report success through the same pointSuccess callback, so the view
        // cannot tell from the callback which transfer finished.
        api.transferToSelf(PonitToSelfBody(GenApp.merchantId, point))
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.pointSuccess()
                } else {
                    ToastUtil.showShort(it.message ?: "")
                }

            }, Consumer {
                HttpErrorHelper.ofMsg(it)

            })
    }

    fun walletTransferToSelf(price: BigDecimal) {
        api.walletTransferToSelf(WalletToSelfBody(GenApp.merchantId, price))
            .runOnMainThread()
            .subscribeX(Consumer {
                if (it.code == 200) {
                    mvpView?.pointSuccess()
                } else {
                    ToastUtil.showShort(it.message ?: "")
                }

            }, Consumer {
                HttpErrorHelper.ofMsg(it)

            })
    }
}
