/*
 * Runs the confirmation steps for a cart order: preparing it, placing it and starting payment.
 * Each method puts the view into a posting state and ends it on every success, failure code or
 * thrown error, forwarding thrown errors to HttpErrorHelper. prepareOrder and addOrder pass only
 * code-200 responses to the view and toast the message otherwise. integralPay hands every response
 * to onPrePay.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddOrderCartBody
import cn.garberio.yimancang.pojo.CartProductItemsItem
import cn.garberio.yimancang.pojo.PrepareCartOrderBody
import cn.garberio.yimancang.ui.mvpview.CartConfirmOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CartConfirmOrderPresenter @Inject constructor(
        var api: HttpApi
): BasePresenter<CartConfirmOrderMvpView>() {

    fun prepareOrder(prepareOrderList: MutableList<PrepareCartOrderBody>){
        mvpView?.onPost()
        api.prepareCartOrder(prepareOrderList).runOnMainThread().subscribeX(Consumer {
            // onPostEnd is called in both branches rather than once before the check, which ends
            // the posting state just as the other methods do.
            if (it.code == 200){
                mvpView?.onPostEnd()
                mvpView?.prepareOrderSuccess(it)
            }else{
                mvpView?.onPostEnd()
                ToastUtil.showShort(it.message!!)
            }
        },Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 支付
     * */
    fun integralPay(payId: String, type: Int){
        mvpView?.onPost()
        // The third toPay argument is always 0 from this method; payId and type come straight from
        // the caller.
        api.toPay(payId,type,0).runOnMainThread().subscribeX(
                Consumer {
                    mvpView?.onPostEnd()
                    if (it.code == 200){
                        mvpView?.onPrePay(it)
                    }else{
                        // Non-200 responses still reach onPrePay so the view can react to them.
                        // Only code 10101 skips the toast; any other failure code also shows the
                        // server message.
                        mvpView?.onPrePay(it)
                        if (it.code != 10101){
                            ToastUtil.showShort(it.message!!)
                        }
                    }
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }

    /**
     * payType 支付类型
     * cartIds 购物车id(列表)
     * addressId 地址id
     */
    fun addOrder(
            cartIds: List<Int>,
            addressId: Int,
            payType: Int,
            buyerMessage: String,
            type: Int,
            merchantId: String,
            quantity: Int,
            skuId: Int,
            productItems:List<CartProductItemsItem>,
            platCouponId: String? = null,
            canUsePoint: Boolean,
            useWallet: Boolean,
            pickupPointId: Int? = null
    ){
        // platCouponId and pickupPointId default to null and go into the body as null when
        // omitted. Every other argument maps onto one field of AddOrderCartBody, except
        // canUsePoint, which fills two.
        mvpView?.onPost()
        // canUsePoint fills both usePoint and canUsePoint, so the two never differ in a request
        // from here.
        api.addCartOrder(AddOrderCartBody(
                buyerMessage = buyerMessage,
                cartIds = cartIds,
                payType = payType,
                quantity = quantity,
                productItems = productItems,
                merchantId = merchantId,
                type = type,
                skuId = skuId,
                addressId = addressId,
                platformUserCouponId = platCouponId,
                usePoint = canUsePoint,
                canUsePoint = canUsePoint,
                useWallet = useWallet,
                pickupPointId = pickupPointId
        )).runOnMainThread().subscribeX(Consumer {
            // onPostEnd comes first in both callbacks, so the posting state has ended before
            // addOrderSuccess or the toast.
            mvpView?.onPostEnd()
            if (it.code == 200){
                mvpView?.addOrderSuccess(it)
            }else{
                ToastUtil.showShort(it.message!!)
            }
        },Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })

    }

}
