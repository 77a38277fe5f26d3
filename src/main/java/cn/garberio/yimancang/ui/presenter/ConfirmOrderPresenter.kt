/*
 * Drives the confirm-order screen against HttpApi in three stages. A prepare call (prepareOrder,
 * prepareBargainOrder or prepareComboOrder) prices the order. An order call (addOrder, snapBuyNow,
 * bargainBuyNow, joinGroup, startGroup, startHudredGroup or getComboOrderPackage) creates it, and
 * integralPay pays it. Each call subscribes to its Flowable at once and brackets the view with
 * onPost and onPostEnd on both the reply path and the error path. Most order calls pass through
 * order, which tags the reply with an orderType for the pay step; the user id comes from
 * GenApp.UID and no other state is kept.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.AddOrderBuyBody
import cn.garberio.yimancang.pojo.BargainBuyBody
import cn.garberio.yimancang.pojo.BargainPrepareOrderBody
import cn.garberio.yimancang.pojo.BuyProductItemsItem
import cn.garberio.yimancang.pojo.CartProductSkusItem
import cn.garberio.yimancang.pojo.ComboOrderBody
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.pojo.JoinGroupBody
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PrepareCartSkuItems
import cn.garberio.yimancang.pojo.PrepareOrderBody
import cn.garberio.yimancang.pojo.PrepareOrderVo
import cn.garberio.yimancang.pojo.SnapBuyBody
import cn.garberio.yimancang.ui.mvpview.ConfirmOrderMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 确认订单: permission check, prepare (normal, flash sale, group, bargain, combo), order and pay.
 * orderType of the pay call: 0 normal, 1 flash sale, 2 bargain, 3 group, 5 combo.
 */
class ConfirmOrderPresenter @Inject constructor(
        var api: HttpApi
) : BasePresenter<ConfirmOrderMvpView>() {

    /**
     * A failed request counts as no permission.
     */
    fun permissionCheck(type: Int) {
        // Every reply reaches the view unchanged, whatever its code; only a thrown error turns
        // into null.
        api.permissionCheck(type).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPermission(it)
        }, Consumer {
            mvpView?.onPermission(null)
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * There is no onPost here, so fetching the user shows no loading state; a reply with any code
     * other than 200 only toasts its message.
     */
    fun getUserInfo() {
        api.getUserInfo().runOnMainThread().subscribeX(Consumer {
            if (it.code == 200) {
                mvpView?.getUserInfoSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Wraps the single SKU as a one-item cart list, so this prepares a buy-now of one product; the
     * user id is read from GenApp.UID when the call is made.
     */
    fun prepareOrder(merchantId: Int, skuId: Int, quantity: Int, productAliasId: String, type: Int, logisticsType: Int) {
        prepare(api.prepareOrder(PrepareOrderBody(
                listOf(PrepareCartSkuItems(quantity, skuId, productAliasId)),
                GenApp.UID, merchantId, type, logisticsType)))
    }

    /**
     * Prices a bargain purchase by the joined bargain's id instead of by a SKU, then goes through
     * the same prepare path as a normal order.
     */
    fun prepareBargainOrder(merchantId: Int, bargainUserJoinId: Int, quantity: Int, type: Int) {
        prepare(api.getBargainOrderPrepare(BargainPrepareOrderBody(
                GenApp.UID, merchantId, bargainUserJoinId, quantity, type)))
    }

    /**
     * A reply other than 200 reaches the view as null, which blocks the pay button.
     */
    private fun prepare(request: Flowable<PrepareOrderVo>) {
        // onPost comes before the request and onPostEnd is the first step of both callbacks, so
        // the loading state is closed before the view sees any result.
        mvpView?.onPost()
        request.runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.prepareOrderSuccess(it)
            } else {
                mvpView?.prepareOrderSuccess(null)
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            // On a thrown error prepareOrderSuccess is not called at all, so the view keeps
            // whatever it showed before.
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * Unlike prepare, a combo reply other than 200 only toasts and never reaches the view, so the
     * view gets no null here.
     */
    fun prepareComboOrder(body: ComboPrepareOrderBody) {
        mvpView?.onPost()
        api.getComboDetailPrepare(body).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.prepareComboOrderSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 普通商品下单
     */
    fun addOrder(
            productAliasId: String,
            skuId: Int,
            addressId: Int,
            payType: Int,
            platCouponId: String?,
            shopCouponId: Int?,
            discountId: Int,
            buyerMessage: String,
            type: Int,
            merchantId: Int,
            quantity: Int,
            logisticsType: Int,
            canUsePoint: Boolean,
            useWallet: Boolean,
            pickupPointId: Int? = null
    ) {
        // The SKU and quantity go both at the top level and inside the single productItems entry.
        // merchantId goes at the top as a string and inside the item as an Int, while
        // logisticsType is an Int at the top and a string inside the item. The shop coupon rides
        // on the item and the platform coupon is top-level. orderType 0 marks a normal order for
        // the pay step.
        order(api.addBuyOrder(AddOrderBuyBody(
                buyerMessage = buyerMessage,
                payType = payType,
                quantity = quantity,
                productItems = listOf(BuyProductItemsItem(
                        listOf(CartProductSkusItem(quantity, skuId, productAliasId)),
                        merchantId, logisticsType.toString(), shopCouponId)),
                merchantId = merchantId.toString(),
                discountId = discountId,
                platformUserCouponId = platCouponId,
                type = type,
                logisticsType = logisticsType,
                skuId = skuId,
                productAliasId = productAliasId,
                addressId = addressId,
                usePoint = canUsePoint,
                useWallet = useWallet,
                pickupPointId = pickupPointId
        )), 0)
    }

    /**
     * 抢购下单
     */
    fun snapBuyNow(addressId: Int, payType: Int, productAliasId: String, buyerMessage: String, type: Int,
                   flashSaleId: Int, merchantId: Int, quantity: Int, skuId: Int, logisticsType: Int) {
        // orderType 1 marks the reply as a flash-sale order when it reaches addOrderSuccess.
        order(api.snapBuyNow(SnapBuyBody(flashSaleProductId = flashSaleId, skuId = skuId, quantity = quantity,
                addressId = addressId, payType = payType, buyerMessage = buyerMessage,
                logisticsType = logisticsType)), 1)
    }

    /**
     * 砍价下单
     */
    fun bargainBuyNow(body: BargainBuyBody) {
        // The caller builds the whole body; orderType 2 tags the reply as a bargain order.
        order(api.getBargainOrderBuy(body), 2)
    }

    /**
     * 参团
     */
    fun joinGroup(addressId: Int, payType: Int, buyerMessage: String, type: Int, discountId: Int, merchantId: Int,
                  groupUserJoinId: Int, quantity: Int, logisticsType: Int) {
        // groupUserJoinId goes last in the body and names the group being joined; the caller's
        // type is passed through unchanged.
        order(api.joinGroup(JoinGroupBody(addressId, payType, buyerMessage, type, discountId, merchantId,
                quantity, logisticsType, groupUserJoinId)), 3)
    }

    /**
     * 开团
     */
    fun startGroup(addressId: Int, payType: Int, buyerMessage: String, discountId: Int, merchantId: Int,
                   quantity: Int, logisticsType: Int) {
        // Uses the same body as joinGroup, but with type fixed at 3 and no group id. joinGroup,
        // startGroup and startHudredGroup all tag their reply with orderType 3, so the pay step
        // cannot tell them apart by it.
        order(api.startGroup(JoinGroupBody(addressId, payType, buyerMessage, 3, discountId, merchantId,
                quantity, logisticsType)), 3)
    }

    /**
     * 百团
     */
    fun startHudredGroup(addressId: Int, payType: Int, buyerMessage: String, discountId: Int, merchantId: Int,
                         quantity: Int, logisticsType: Int) {
        // Only the endpoint differs from startGroup; the body and orderType 3 are the same.
        order(api.startHundredGroup(JoinGroupBody(addressId, payType, buyerMessage, 3, discountId, merchantId,
                quantity, logisticsType)), 3)
    }

    /**
     * Shared by the order calls: a 200 reply goes with its orderType to addOrderSuccess, and
     * integralPay takes that value back as its own orderType argument. Any other code only toasts
     * the server message.
     */
    private fun order(request: Flowable<PayVo>, orderType: Int) {
        mvpView?.onPost()
        request.runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.addOrderSuccess(it, orderType)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 套餐下单
     */
    fun getComboOrderPackage(body: ComboOrderBody) {
        // The combo order has its own view callback and reaches the view without an orderType,
        // unlike the calls that go through order.
        mvpView?.onPost()
        api.getComboOrderPackage(body).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.packageComboOrderSuccess(it)
            } else {
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * 支付; the view gets every reply (code 10101: balance too low, no toast).
     */
    fun integralPay(payId: String, type: Int, orderType: Int = 0) {
        mvpView?.onPost()
        api.toPay(payId, type, orderType).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            mvpView?.onPrePay(it)
            // onPrePay has already run for every reply before this check. For example, code 200 or
            // 10101 reaches the view with no toast, while code 500 reaches the view and then
            // toasts its message. orderType defaults to 0, the normal order.
            if (it.code != 200 && it.code != 10101) {
                ToastUtil.showShort(it.message!!)
            }
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
