/*
 * Runs checkout for a cart that may span several merchants. It reads the cart groups passed as
 * JSON in the intent, asks the presenter to price them, and lets the user pick an address, pickup
 * or delivery, coupons, points, balance and a payment channel. Pricing runs initViews/onResume →
 * prepareOrder → prepareOrderSuccess, which refills the lists the shop adapter shares; later
 * choices recompute payMoney locally and write it into both total labels. Submitting runs
 * toAddOrder → addOrderSuccess → integralPay → onPrePay, which hands off to balance, Alipay or
 * WeChat and ends in paySuccess or the order detail screen. Address picks and WeChat results
 * arrive as EventBus events, pickup points as an activity result.
 */
package cn.garberio.yimancang.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.alert.AlertHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.carwash.model.pay.WxPayUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.pojo.CartProductItemsItem
import cn.garberio.yimancang.pojo.CartProductListData
import cn.garberio.yimancang.pojo.CartProductSkusItem
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PayData
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PrepareCartOrderBody
import cn.garberio.yimancang.pojo.PrepareCartSkuItems
import cn.garberio.yimancang.pojo.PrepareMerchantSkuItems
import cn.garberio.yimancang.pojo.PrepareOrderVo
import cn.garberio.yimancang.ui.adapter.CartConfirmOrderShopAdapter
import cn.garberio.yimancang.ui.mvpview.CartConfirmOrderMvpView
import cn.garberio.yimancang.ui.presenter.CartConfirmOrderPresenter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.widget.PayResult
import cn.garberio.yimancang.wxapi.WxPayCallBack
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.pojo.SinceLiftBean

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException
import java.math.BigDecimal
import java.util.HashMap

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the MVP view for CartConfirmOrderPresenter and as the one click listener for the rows
 * wired at the end of initViews. Several collections are handed to CartConfirmOrderShopAdapter by
 * reference, so they are cleared and refilled in place rather than reassigned, keeping the adapter
 * and this activity on the same objects.
 */
class CartConfirmOrderActivity : BaseActivity(), View.OnClickListener, CartConfirmOrderMvpView {

    override fun getContentViewId(): Int =
        R.layout.activity_confirm_order

    /**
     * Stays -1 until onResume reads the intent extra; the value 1 shows groupText, and whatever is
     * read is forwarded to PaySuccessActivity.
     */
    var confirmAd: Int = -1

    @Inject
    lateinit var mPresenter: CartConfirmOrderPresenter
    /**
     * Pickup address per merchant, appended from each prepare response and read by the adapter.
     */
    var liftAddress = mutableListOf<String>()
    /**
     * Keyed by merchant position in the prepare response; each list keeps only the coupons whose
     * fullMoney does not exceed totalPrice.
     */
    var shopCoupons = HashMap<Int, List<MerchantCouponItem>>()
    var platCoupons = mutableListOf<PlatCouponItem>()
    /**
     * Chosen shop coupon per cart-group position, set by the adapter callback; a null value means
     * no coupon and is sent that way by toAddOrder.
     */
    var shopCouponIds = HashMap<Int, Int?>()
    lateinit var confirmOrderAdapter: CartConfirmOrderShopAdapter
    var addressId = 0
    /**
     * 0 for cb_integral (balance), 1 for cb_zfb (Alipay), 2 for cb_wechat, 3 for cb_union; starts
     * at 1 to match cb_zfb being checked in initViews.
     */
    var payType = 1

    /**
     * Passed to addOrder as-is; nothing in this class reassigns it.
     */
    var type = 0
    /**
     * Single-element list shared with the adapter: element 0 is 1 for pickup and 0 for delivery.
     * The switch swaps the element instead of the list so the adapter sees the change, and every
     * read of isLift[0] relies on initViews having added it.
     */
    var isLift = mutableListOf<Int>()
    var platformCouponReduce: Double = 0.toDouble()
    var shopCouponReduce: Double = 0.toDouble()
    /**
     * Toggled by tapping the points row and sent to addOrder; the row also sets cb_points, whose
     * listener updates usePoitCheck, so the two flags move together when the row is used.
     */
    private var canUsePoint: Boolean = false
    private var canUseMoney: Boolean = false
    /**
     * Comma-joined userCouponId values of the chosen platform coupons, for example "3,8", or null
     * when none is chosen.
     */
    var platCouponId: String? = null

    /**
     * Sum of price × quantity over all SKUs, later replaced by the sum of merchant payPrice from
     * the prepare response; it is the threshold for shop coupon eligibility.
     */
    var totalPrice = BigDecimal.ZERO
    /**
     * Cash part of the goods, price × quantity summed over all SKUs; the recalculations add the
     * non-negative remainder of the point part to it.
     */
    var totalShowPrice: BigDecimal = BigDecimal.ZERO
    /**
     * Point part of the goods, point × quantity summed with a missing point counted as 0; coupons,
     * used points and pickup freight are deducted from this part only.
     */
    var totalPoint: BigDecimal = BigDecimal.ZERO
    var amount: Int = 0
    var cartProductList = mutableListOf<CartProductListData>()

    var prepareCartOrderList = mutableListOf<PrepareCartOrderBody>()

    /**
     * Points applicable to this order, min(server canUsePoint, totalPoint); deducted only while
     * cb_points is checked.
     */
    private var usePoint: BigDecimal = BigDecimal.ZERO
    /**
     * Wallet amount applicable to this order, min(GenApp.money, totalShowPrice + totalPoint);
     * deducted only while cb_balance is checked.
     */
    private var userMoney: BigDecimal = BigDecimal.ZERO

    /**
     * Freight per merchant in response order, with null counted as 0.0; the adapter reads it and
     * logisticsPriceTotal holds the sum.
     */
    var logisticsPrice: MutableList<Double> = mutableListOf()
    var logisticsPriceTotal = BigDecimal.ZERO

    var payData: PayData = PayData()

    /**
     * Created in initWxPay and dereferenced with !! when WeChat payment starts, so initViews must
     * run before any payment.
     */
    private var msgApi: IWXAPI? = null

    /**
     * Mirror cb_points and cb_balance and decide whether usePoint and userMoney are subtracted in
     * every payMoney recalculation.
     */
    var usePoitCheck = false
    var useMoneyCheck = false
    var merchantList: MutableList<PrepareMerchantSkuItems> = mutableListOf()

    /**
     * Wallet balance from the last prepare response; when it covers the displayed total and
     * payType is 0, submitting asks for confirmation first.
     */
    var mUserMoney = BigDecimal.ZERO
    /**
     * Written by every recalculation; toAddOrder switches to payType 0 when it is zero or less.
     */
    var payMoney: BigDecimal = BigDecimal.ZERO      // 需要支付的实际金额
    /**
     * Pickup point chosen in SinceLiftListActivity; its id, or null, goes to addOrder.
     */
    private var lift: SinceLiftBean? = null

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * Alipay result posted from the worker thread is handled on the UI thread where views can be
     * touched.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            // The worker thread posts the Map returned by payV2, so the cast holds for messages
            // from that thread; msg.what is not checked.
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg?.obj as Map<String, String>)
            payResult.result

            // Success goes to PaySuccessActivity; any other status shows a toast, closes checkout
            // and, if an order and pay id exist, opens that order's detail with orderStatus 0 so
            // it can be paid later.
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                paySuccess()
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                ToastUtil.showShort("支付失败")

                // finish only schedules the close, so the startActivity below still runs from this
                // instance.
                finish()
                if (!payData.orderIds.isNullOrEmpty() && !payData.payId.isNullOrEmpty()) {
                    val bundle = Bundle()
                    startActivity(
                        Intent(applicationContext, OrderDetailActivity::class.java).apply {
                            bundle.putInt("orderStatus", 0)
                            bundle.putString("orderId", payData.orderIds!![0])
                            bundle.putString("payId", payData.payId)

                            this.putExtras(bundle)
                        }
                    )
                }
            }
        }
    }

    /**
     * Handles the presenter's reply to integralPay. A server code of 10101 is handled only for
     * payType 0; otherwise only code 200 triggers a channel, and other codes or payType 3 leave
     * the screen as it is.
     */
    @Throws(IOException::class)
    override fun onPrePay(result: PostVo) {
        Log.d("toPay", "code : ${result.code}")

        // With 10101 and the balance channel, the order detail opens with to_charge = 1 for the
        // first order id and checkout closes; the !! on orderIds assumes addOrderSuccess has
        // filled payData.
        if (result.code != null && result.code!! == 10101) {
            if (payType == 0) {
                val bundle = Bundle()
                bundle.apply {
                    putString("payId", payData.payId)
                    putString("orderId", payData.orderIds!![0])
                    putInt("to_charge", 1)
                }

                startActivity(this@CartConfirmOrderActivity, findViewById<View>(R.id.tv_btn_confirm_pay),
                    OrderDetailActivity::class.java, bundle)
                finish()
            }
        } else {
            when (result.code) {
                // Code 200 dispatches on the payType chosen or forced in toAddOrder.
                200 -> when (payType) {
                    0 -> {//余额支付
                        paySuccess()
                    }
                    // Alipay's payV2 blocks until the user finishes, so it runs on a new thread
                    // and hands its result Map to mHandler rather than touching views.
                    1 ->
                        Thread(Runnable {
                            val alipay = PayTask(this@CartConfirmOrderActivity)
                            val result = alipay.payV2(result.data, true)
                            Log.i("msp", result.toString())

                            val msg = Message().apply {
                                what = 9000
                                obj = result
                            }
                            mHandler.sendMessage(msg)
                        }).start()
                    // WeChat reports back asynchronously through the WxPayCallBack event received
                    // by onWxPayBack, not through this method.
                    2 ->
                        WxPayUtil.doWxPay(msgApi!!, result.data!!)
                }
            }
        }
    }

    /**
     * Registers the app with the WeChat SDK so WxPayUtil.doWxPay can later send requests through
     * msgApi.
     */
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        msgApi?.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    /**
     * Reached from balance payment, the Alipay handler or the WeChat event; it needs
     * payData.orderIds to hold at least one id and closes checkout after opening the success
     * screen.
     */
    override fun paySuccess() {
        startActivity(
            Intent(this, PaySuccessActivity::class.java)
                .putExtra("confirmAd",confirmAd)
                .putExtra("pay_id", payData.payId)
                .putExtra("order_id", payData.orderIds!![0])
        )
        finish()
    }

    /**
     * Applies the server's pricing of prepareCartOrderList: it clears coupon picks, shows points,
     * balance and address rows, sums freight and payPrice into payMoney, preselects the largest
     * platform coupon, filters shop coupons, and refreshes the adapter.
     */
    override fun prepareOrderSuccess(it: PrepareOrderVo) {
        // Each response prices the order without coupons, so earlier shop and platform choices are
        // dropped to keep the local reductions in step with it.
        shopCouponReduce = 0.0
        platformCouponReduce = 0.0
        shopCouponIds.clear()
        platCouponId = null

        // Keeps the previous wallet value when the response has none.
        if (it.data?.userMoney != null) {
            mUserMoney = it.data!!.userMoney!!
        }

        findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.GONE

        findViewById<TextView>(R.id.tv_integral_balance).text =
            String.format(getString(R.string.integral_balance_value), it.data!!.userMoney?.toDouble())

        // The points row is shown only for a positive canUsePoint; otherwise it keeps its previous
        // visibility and usePoint keeps its previous value.
        if (it.data!!.canUsePoint != null && it.data!!.canUsePoint!! > BigDecimal.ZERO) {
            findViewById<RelativeLayout>(R.id.rl_platform_points).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_platform_points).requestFocus()

            // Points are capped at the order's point part: canUsePoint 50 with totalPoint 30 gives
            // usePoint 30; canUsePoint 20 gives 20.
            usePoint = if ((it.data!!.canUsePoint ?: BigDecimal.ZERO) > totalPoint) {
                totalPoint
            } else {
                it.data!!.canUsePoint!!
            }

            findViewById<TextView>(R.id.txt_points).text = usePoint.toString()+"元"

            // A new click listener replaces the previous one on each response, so repeated
            // responses do not stack toggles.
            findViewById<RelativeLayout>(R.id.rl_platform_points).setOnClickListener {
                canUsePoint = !canUsePoint
                findViewById<CheckBox>(R.id.cb_points).isChecked = canUsePoint
            }
        }

        // Uses the app-wide GenApp.money, not the userMoney of this response, to decide whether
        // wallet payment is offered.
        if (GenApp.money != null && GenApp.money!! > BigDecimal.ZERO) {
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).requestFocus()

            // Wallet use is capped at the goods total: money 500 with totalShowPrice 100 and
            // totalPoint 30 gives 130; money 80 gives 80.
            val tempMoney = if ((GenApp.money ?: BigDecimal.ZERO) > totalShowPrice + totalPoint) {
                totalShowPrice + totalPoint
            } else {
                GenApp.money!!
            }

            userMoney = tempMoney
            findViewById<TextView>(R.id.txt_balance).text = userMoney.toString()+"元"

            findViewById<RelativeLayout>(R.id.rl_balance_wallet).setOnClickListener {
                canUseMoney = !canUseMoney
                findViewById<CheckBox>(R.id.cb_balance).isChecked = canUseMoney
            }
        }

        // The default address is applied only while no address is chosen; after an address event
        // or an earlier default, addressId is non-zero and the current choice is kept.
        if (addressId == 0 && it.data!!.defaultAddress?.area != null) {
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_receiver_name).text = String.format(
                getString(R.string.receiver_name_value), it.data!!.defaultAddress!!.name)
            findViewById<TextView>(R.id.tv_phone).text = it.data!!.defaultAddress!!.phone

            val address = it.data!!.defaultAddress!!.province +
                    it.data!!.defaultAddress!!.city +
                    it.data!!.defaultAddress!!.area +
                    it.data!!.defaultAddress!!.address
            findViewById<TextView>(R.id.tv_address).text = String.format(
                getString(R.string.address_value), address)
            addressId = it.data!!.defaultAddress!!.id!!
        } else {
            // 保留当前选择的地址
            if (addressId == 0) {
                findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_address).visibility = View.GONE
            }
        }

        // Reset before summing so a repeated response does not double the freight; the list is
        // cleared in place because the adapter holds it.
        logisticsPrice.clear()
        logisticsPriceTotal = BigDecimal.ZERO
        for (i in 0 until it.data!!.merchantSkuItems!!.size) {
            logisticsPrice.add(it.data!!.merchantSkuItems!![i].logisticsPrice ?: 0.0)
            logisticsPriceTotal = logisticsPriceTotal.plus(
                if (it.data!!.merchantSkuItems!![i].logisticsPrice != null)
                    it.data!!.merchantSkuItems!![i].logisticsPrice!!.toDouble().toBigDecimal()
                else
                    BigDecimal.ZERO)
        }

        //显示总的 payPrice
        if (it.data!!.merchantSkuItems != null) {
            // The server's payPrice replaces the local sum. Example: payPrice 60 and 47, usePoint
            // 30 checked, balance unchecked, pickup on with freight 10 gives 107 − 30 − 10 = 67; a
            // negative result is shown as 0.
            var tempPayPrice: BigDecimal = BigDecimal.ZERO
            for (index in 0 until it.data!!.merchantSkuItems!!.size) {
                tempPayPrice += it.data!!.merchantSkuItems!![index].payPrice!!
            }
            totalPrice = tempPayPrice

            if (usePoitCheck) {
                tempPayPrice -= usePoint
            }

            if (useMoneyCheck) {
                tempPayPrice -= userMoney
            }

            // Pickup removes the freight from the amount to pay.
            if (isLift[0] == 1) {
                tempPayPrice -= logisticsPriceTotal
            }

            if (tempPayPrice <= BigDecimal.ZERO) {
                tempPayPrice = BigDecimal.ZERO
            }

            payMoney = tempPayPrice

            findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.doubleValue().toString()+"元"
            findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.doubleValue().toString()+"元"
        }

        for (i in 0 until it.data!!.merchantSkuItems!!.size) {
            liftAddress.add(it.data!!.merchantSkuItems!![i].merchantAddress!!)
        }

        // Keeps the coupon with the largest reduceMoney among those with both reduceMoney and
        // userCouponId; the strict > keeps the first of equal values, so 5, 12, 12 picks the first
        // 12.
        platCoupons.clear()
        var best = 0
        var bestCoupon = 0.0
        if (it.data!!.platformCoupons != null) {
            for (i in 0 until it.data!!.platformCoupons!!.size) {
                platCoupons.add((it.data?.platformCoupons)!![i])
                if (it.data!!.platformCoupons!![i].reduceMoney != null &&
                    it.data!!.platformCoupons!![i].userCouponId != null) {

                    //最大减免金额
                    if (it.data!!.platformCoupons!![i].reduceMoney!!.toDouble() > bestCoupon) {
                        bestCoupon = it.data!!.platformCoupons!![i].reduceMoney!!.toDouble()
                        best = it.data!!.platformCoupons!![i].userCouponId!!
                    }

                }
            }
        }

        // The !! here means a response without platformCoupons fails at this point even though the
        // loop above checks for null.
        if (it.data!!.platformCoupons!!.isEmpty()){
            findViewById<ImageView>(R.id.right).visibility = View.INVISIBLE
        }
        else {
            // setMaxCoupon is called only for a positive reduction and a positive coupon id;
            // otherwise the coupon label is cleared.
            if (bestCoupon > 0 && best > 0) {
                setMaxCoupon(best, bestCoupon)
            } else {
                findViewById<TextView>(R.id.tv_coupon_text).text = ""
            }
        }

        // Example: totalPrice 107 with coupons of fullMoney 100 and 200 keeps only the first; a
        // merchant with no coupons still gets an empty list so the adapter finds an entry at every
        // position.
        shopCoupons.clear()
        if (it.data!!.merchantSkuItems != null) {
            for (j in 0 until it.data!!.merchantSkuItems!!.size) {
                val shopCouponItems = mutableListOf<MerchantCouponItem>()
                if (it.data!!.merchantSkuItems!![j].merchantCoupons != null) {
                    for (k in 0 until it.data!!.merchantSkuItems!![j].merchantCoupons!!.size) {
                        if (it.data!!.merchantSkuItems!![j].merchantCoupons!![k].fullMoney!! <= totalPrice) {
                            shopCouponItems.add(it.data!!.merchantSkuItems!![j].merchantCoupons!![k])
                        }
                    }
                }

                shopCoupons[j] = shopCouponItems
            }
        }


        // Refilled in place, not reassigned, because the adapter was built with this list.
        merchantList.clear()
        merchantList.addAll(it.data?.merchantSkuItems!!)
        confirmOrderAdapter.notifyDataSetChanged()

    }

    /**
     * Applies one platform coupon as the current choice, shows its reduction and recalculates
     * payMoney with the shared formula also used by the checkboxes, the shop callback and the
     * coupon dialog.
     */
    fun setMaxCoupon(couponId: Int, reduceMoney: Double) {
        platCouponId = couponId.toString()
        platformCouponReduce = reduceMoney

        findViewById<TextView>(R.id.tv_coupon_text).text = "减"+platformCouponReduce+"元"
        findViewById<TextView>(R.id.tv_coupon_text).setTextColor(this.ofColor(R.color.black_333))

        // Coupons, used points and pickup freight come off the point part and the rest is clamped
        // at zero. Example: totalPoint 30, shop 5, platform 10, usePoint 8 checked, delivery gives
        // 7.
        var tempPayPrice = totalPoint.minus(shopCouponReduce.toBigDecimal()).minus(platformCouponReduce.toBigDecimal())
        if (usePoitCheck) {
            tempPayPrice -= usePoint
        }

        if (isLift[0] == 1) {
            tempPayPrice -= logisticsPriceTotal
        }

        if (tempPayPrice <= BigDecimal.ZERO) {
            tempPayPrice = BigDecimal.ZERO
        }

        // The cash part is added back and the wallet deducted after, clamped again. Continuing:
        // 100 + 7 = 107, and with userMoney 50 checked payMoney is 57.
        tempPayPrice = (totalShowPrice + tempPayPrice)
        if (useMoneyCheck) {
            tempPayPrice -= userMoney
        }

        if (tempPayPrice <= BigDecimal.ZERO) {
            tempPayPrice = BigDecimal.ZERO
        }

        payMoney = tempPayPrice

        findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.doubleValue().toString()+"元"
        findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.doubleValue().toString()+"元"
    }

    /**
     * Keeps the order and pay ids for the payment callbacks, then asks the presenter to start
     * paying with the chosen channel; the reply arrives in onPrePay.
     */
    override fun addOrderSuccess(payVo: PayVo) {
        payData = payVo.data!!
        mPresenter.integralPay(payVo.data.payId!!, payType)
    }

    /**
     * Receives the WeChat pay result from the bus; only type 0 counts as success, and other types
     * leave checkout open.
     */
    @Subscribe
    fun onWxPayBack(payCallBack: WxPayCallBack) {
        if (payCallBack.type == 0) {
            ToastUtil.showShort("支付成功")
            paySuccess()
        }
    }

    /**
     * Receives the address picked in MyAddressActivity. Setting addressId makes the next
     * prepareOrderSuccess keep this address instead of the default.
     */
    @Subscribe
    fun onAddressEvent(event: DefaultAddress) {
        this@CartConfirmOrderActivity.addressId = event.id!!

        findViewById<TextView>(R.id.tv_receiver_name).text = String.format(getString(R.string.receiver_name_value), event.name)
        findViewById<TextView>(R.id.tv_phone).text = event.phone
        val address = event.province + event.city + event.area + event.address
        findViewById<TextView>(R.id.tv_address).text = String.format(getString(R.string.address_value), address)
        findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE


    }

    /**
     * Matches the register call in initViews so the bus stops delivering events to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this@CartConfirmOrderActivity)
    }



    /**
     * Builds the first prepare request and the local totals from the intent's cart JSON, creates
     * the shop adapter, and wires every listener; the delivery mode element must be added before
     * the request bodies are built.
     */
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        initWxPay()
        GenApp.bus.register(this@CartConfirmOrderActivity)

        findViewById<CheckBox>(R.id.cb_zfb).isChecked = true

        // Starts in delivery mode; the switch later replaces this element.
        isLift.add(0)

        val gson = Gson()
        // The cart arrives as a JSON string under "cartProductList"; the !! means the activity
        // must be started with extras.
        val cartProductString = intent.extras!!.getString("cartProductList")

        cartProductList = gson.fromJson(cartProductString, CartProductListTypeToken().type)

        // One request body per cart group, with coupon argument 0 and the current delivery mode,
        // so the first pricing uses no coupons.
        for (i in 0 until cartProductList.size) {
            val prepareCartSkuItems = mutableListOf<PrepareCartSkuItems>()
            for (i1 in 0 until cartProductList[i].productSkuList.size) {
                prepareCartSkuItems.add(
                    PrepareCartSkuItems(
                        cartProductList[i].productSkuList[i1].quantity,
                        cartProductList[i].productSkuList[i1].skuId,
                        cartProductList[i].productSkuList[i1].productAliasId
                    )
                )
            }

            // 准备状态不使用任何优惠
            prepareCartOrderList.add(
                PrepareCartOrderBody(
                    prepareCartSkuItems, GenApp.UID, cartProductList[i].merchantId, 0,
                    isLift[0])
            )
        }
        //显示件数和总金额 totalPrice
        for (i in 0 until cartProductList.size) {
            // Example: SKUs priced 20 × 2 with point 5 and 60 × 1 with no point give amount 3,
            // totalPrice and totalShowPrice 100, totalPoint 10.
            for (i1 in 0 until cartProductList[i].productSkuList.size) {
                amount += cartProductList[i].productSkuList[i1].quantity
                totalPrice += (cartProductList[i].productSkuList[i1].price *
                    cartProductList[i].productSkuList[i1].quantity).toBigDecimal()

                totalShowPrice += (cartProductList[i].productSkuList[i1].price *
                        cartProductList[i].productSkuList[i1].quantity).toBigDecimal()

                totalPoint += ((cartProductList[i].productSkuList[i1].point ?: 0.0) *
                        cartProductList[i].productSkuList[i1].quantity).toBigDecimal()
            }
        }

        Log.d("Order---",
                "---金额-----" + totalShowPrice +
                "---e米-----" + totalPoint)

        findViewById<TextView>(R.id.tv_total_amount1).text = String.format(
            getString(R.string.total_product_amout_value), amount
        )
        // HALF_EVEN scale 2 turns 100 into "100.00"; the later prepare response replaces this
        // text.
        findViewById<TextView>(R.id.tv_total_price1).text = totalPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"

        findViewById<TextView>(R.id.tv_total_price2).text = totalPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
        findViewById<TextView>(R.id.tv_total_amount2).text = String.format(
            getString(R.string.total_amount_value), amount)

        findViewById<RecyclerView>(R.id.rv_confirm_order).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The trailing lambda gets a merchant id from the adapter and opens the pickup point list;
        // onActivityResult matches the same request code 7256.
        confirmOrderAdapter = CartConfirmOrderShopAdapter(
            cartProductList, shopCoupons, isLift, liftAddress, logisticsPrice, merchantList) {

            val intent = Intent(this, SinceLiftListActivity::class.java)

            val merId = it

            intent.putExtra("merchantId", merId)

            startActivityForResult(intent, 7256)
        }

        findViewById<RecyclerView>(R.id.rv_confirm_order).adapter = confirmOrderAdapter

        // The adapter calls back with a shop coupon choice, or with a null id to ask for a fresh
        // pricing; both paths first rebuild amount and the three totals from the cart.
        confirmOrderAdapter.callBackListener = object : CartConfirmOrderShopAdapter.CallBackListener {
            override fun callBack(shopCouponId: Int?, shopReduce: Double?, posit: Int?) {
                // Totals are rebuilt from zero so repeated callbacks do not accumulate; this also
                // discards the payPrice-based totalPrice from the last response.
                amount = 0
                totalPrice = BigDecimal.ZERO      // 逻辑意义上的线上金额(判断优惠券使用)
                totalShowPrice = BigDecimal.ZERO  // 实际支付金额(显示)
                totalPoint = BigDecimal.ZERO

                //显示件数和总金额 totalPrice
                for (i in 0 until cartProductList.size) {
                    for (i1 in 0 until cartProductList[i].productSkuList.size) {
                        amount += cartProductList[i].productSkuList[i1].quantity
                        totalPrice += (cartProductList[i].productSkuList[i1].price *
                                cartProductList[i].productSkuList[i1].quantity).toBigDecimal()

                        totalShowPrice += (cartProductList[i].productSkuList[i1].price *
                                cartProductList[i].productSkuList[i1].quantity).toBigDecimal()
                        totalPoint += ((cartProductList[i].productSkuList[i1].point ?: 0.0) *
                                cartProductList[i].productSkuList[i1].quantity).toBigDecimal()
                    }
                }
                // A non-null id applies that shop's reduction; id 0 records "no coupon" for the
                // position as null, any other id is stored for toAddOrder.
                if (shopCouponId != null) {
                    // shopCouponReduce holds the last reported reduction rather than a sum across
                    // shops.
                    shopCouponReduce = shopReduce!!
                    if (shopCouponId == 0) {
                        shopCouponIds[posit!!] = null
                    } else {
                        shopCouponIds[posit!!] = shopCouponId
                    }

                    findViewById<TextView>(R.id.tv_total_amount1).text = String.format(
                            getString(R.string.total_product_amout_value), amount
                    )

                    // Same point-first, cash-second formula as setMaxCoupon, so every entry point
                    // shows the same payMoney for the same choices.
                    var tempPayPrice = totalPoint.minus(shopCouponReduce.toBigDecimal()).minus(platformCouponReduce.toBigDecimal())
                    if (usePoitCheck) {
                        tempPayPrice -= usePoint
                    }

                    if (isLift[0] == 1) {
                        tempPayPrice -= logisticsPriceTotal
                    }

                    if (tempPayPrice <= BigDecimal.ZERO) {
                        tempPayPrice = BigDecimal.ZERO
                    }

                    tempPayPrice = (totalShowPrice + tempPayPrice)

                    if (useMoneyCheck) {
                        tempPayPrice -= userMoney
                    }

                    if (tempPayPrice <= BigDecimal.ZERO) {
                        tempPayPrice = BigDecimal.ZERO
                    }

                    payMoney = tempPayPrice

                    findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
                    findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"

                    findViewById<TextView>(R.id.tv_total_amount2).text = String.format(
                            getString(R.string.total_amount_value), amount)
                } else {
                    // 准备状态不使用商家优惠券
                    prepareCartOrderList.clear()
                    // Rebuilds the request bodies without coupons and resets every coupon choice,
                    // since the response will reprice the order.
                    for (i in 0 until cartProductList.size) {
                        val prepareCartSkuItems = mutableListOf<PrepareCartSkuItems>()

                        for (i1 in 0 until cartProductList[i].productSkuList.size) {
                            shopCouponReduce = 0.0
                            platformCouponReduce = 0.0
                            shopCouponIds.clear()
                            platCouponId = null
                            prepareCartSkuItems.add(
                                    PrepareCartSkuItems(
                                            cartProductList[i].productSkuList[i1].quantity,
                                            cartProductList[i].productSkuList[i1].skuId,
                                            cartProductList[i].productSkuList[i1].productAliasId
                                    )
                            )
                        }

                        prepareCartOrderList.add(PrepareCartOrderBody(
                                prepareCartSkuItems, GenApp.UID, cartProductList[i].merchantId, 0,
                                isLift[0]))
                    }

                    findViewById<TextView>(R.id.tv_total_amount1).text = String.format(
                            getString(R.string.total_product_amout_value), amount)
                    findViewById<TextView>(R.id.tv_total_amount2).text = String.format(
                            getString(R.string.total_amount_value), amount)

                    // The reply lands in prepareOrderSuccess, which redraws totals and coupons.
                    mPresenter.prepareOrder(prepareCartOrderList)
                }
            }

        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_no_address).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_platform_coupon).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_integral).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_zfb).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_wechat).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_union).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_confirm_pay).setOnClickListener(this)

        // Toggling pickup updates the shared element, saves it under "isLift", redraws the shops,
        // and reprices the order because freight and request bodies depend on the mode.
        findViewById<Switch>(R.id.iv_switch).setOnCheckedChangeListener { _, b ->
            if (b) {
                // removeAt then add keeps isLift at one element while leaving the adapter's
                // reference valid.
                isLift.removeAt(0)
                isLift.add(1)
                GenApp.preferencesHelper.saveConfig("isLift", 1)
                confirmOrderAdapter.notifyDataSetChanged()
            } else {
                isLift.removeAt(0)
                isLift.add(0)
                GenApp.preferencesHelper.saveConfig("isLift", 0)
                confirmOrderAdapter.notifyDataSetChanged()

            }

            // 切换状态时重置优惠后再请求
            prepareCartOrderList.clear()
            // Coupon choices are reset because the new pricing comes back without them.
            for (i in 0 until cartProductList.size) {
                val prepareCartSkuItems = mutableListOf<PrepareCartSkuItems>()

                for (i1 in 0 until cartProductList[i].productSkuList.size) {
                    shopCouponReduce = 0.0
                    platformCouponReduce = 0.0
                    shopCouponIds.clear()
                    platCouponId = null
                    prepareCartSkuItems.add(
                        PrepareCartSkuItems(
                            cartProductList[i].productSkuList[i1].quantity,
                            cartProductList[i].productSkuList[i1].skuId,
                            cartProductList[i].productSkuList[i1].productAliasId
                        )
                    )
                }

                prepareCartOrderList.add(PrepareCartOrderBody(
                    prepareCartSkuItems, GenApp.UID, cartProductList[i].merchantId, 0,
                    isLift[0]))
            }

            findViewById<TextView>(R.id.tv_total_amount1).text = String.format(
                getString(R.string.total_product_amout_value), amount)
            findViewById<TextView>(R.id.tv_total_amount2).text = String.format(
                getString(R.string.total_amount_value), amount)

            mPresenter.prepareOrder(prepareCartOrderList)
        }

        // Updates usePoitCheck and recalculates; usePoint is subtracted from the point part before
        // clamping, so points cannot push payMoney below the cash part minus the wallet.
        findViewById<CheckBox>(R.id.cb_points).setOnCheckedChangeListener { _, b ->
            usePoitCheck = b

            var tempPayPrice = totalPoint.minus(shopCouponReduce.toBigDecimal()).minus(platformCouponReduce.toBigDecimal())
            if (usePoitCheck) {
                tempPayPrice -= usePoint
            }

            if (isLift[0] == 1) {
                tempPayPrice -= logisticsPriceTotal
            }

            if (tempPayPrice <= BigDecimal.ZERO) {
                tempPayPrice = BigDecimal.ZERO
            }

            tempPayPrice = (totalShowPrice + tempPayPrice)
            if (useMoneyCheck) {
                tempPayPrice -= userMoney
            }

            if (tempPayPrice <= BigDecimal.ZERO) {
                tempPayPrice = BigDecimal.ZERO
            }

            payMoney = tempPayPrice

            findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
            findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
        }

        // Updates useMoneyCheck and recalculates; the wallet comes off only after the cash part is
        // added back, clamped at zero.
        findViewById<CheckBox>(R.id.cb_balance).setOnCheckedChangeListener { buttonView, isChecked ->
            useMoneyCheck = isChecked


            // 同积分优惠交互
            var tempPayPrice = totalPoint.minus(shopCouponReduce.toBigDecimal()).minus(platformCouponReduce.toBigDecimal())
            if (usePoitCheck) {
                tempPayPrice -= usePoint
            }

            if (isLift[0] == 1) {
                tempPayPrice -= logisticsPriceTotal
            }

            if (tempPayPrice <= BigDecimal.ZERO) {
                tempPayPrice = BigDecimal.ZERO
            }

            tempPayPrice = (totalShowPrice + tempPayPrice)
            if (useMoneyCheck) {
                tempPayPrice -= userMoney
            }

            if (tempPayPrice <= BigDecimal.ZERO) {
                tempPayPrice = BigDecimal.ZERO
            }

            payMoney = tempPayPrice

            findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
            findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"

        }
    }

    /**
     * Compares the clicked view with views looked up again on each click; findViewById returns the
     * same objects, so the matching branch runs.
     */
    override fun onClick(v: View) {
        when (v) {
            // Sets GenApp.position to 3 before closing.
            findViewById<ImageView>(R.id.iv_back) -> {
                GenApp.position = 3
                finish()
            }

            // Both address rows open the address list with status 1; the choice comes back through
            // onAddressEvent.
            findViewById<RelativeLayout>(R.id.rl_no_address) -> startActivity(Intent(this@CartConfirmOrderActivity, MyAddressActivity::class.java).putExtra("status",1))

            findViewById<RelativeLayout>(R.id.rl_address) -> startActivity(Intent(this@CartConfirmOrderActivity, MyAddressActivity::class.java).putExtra("status",1))

            findViewById<RelativeLayout>(R.id.rl_platform_coupon) -> {
                //选择平台优惠券 platformCoupons
                if (platCoupons.isNotEmpty()) {
                    // The dialog opens only when the last response had platform coupons, and its
                    // callback gets the selected coupons.
                    ShowDialogIntegration.showPlatformCouponDialog2(this@CartConfirmOrderActivity,
                            platCoupons, findViewById(R.id.tv_coupon_text)) { coupons ->
                        platformCouponReduce = 0.0
                        platCouponId = null
                        if (coupons.isEmpty()){
                            platCouponId = null
                        }
                        else {
                            coupons.forEach {
                                // Example: coupons 3 and 8 worth 5 and 7 give platCouponId "3,8"
                                // and a reduction of 12; with GenApp.couponMoneyLimit 10 the
                                // reduction becomes 10.
                                if (platCouponId.isNullOrEmpty()) {
                                    platCouponId = it.userCouponId.toString()
                                    platformCouponReduce = it.reduceMoney?.toDouble() ?: 0.toDouble()
                                } else {
                                    platCouponId = platCouponId + "," + it.userCouponId
                                    platformCouponReduce += it.reduceMoney?.toDouble() ?: 0.0
                                }
                            }
                        }

                        //核算优惠券最大额度
                        if (platformCouponReduce >= GenApp.couponMoneyLimit) {
                            // Caps the combined platform reduction at the app-wide limit; the
                            // joined id list is not shortened.
                            platformCouponReduce = GenApp.couponMoneyLimit
                        }

                        var tempPayPrice = totalPoint.minus(shopCouponReduce.toBigDecimal()).minus(platformCouponReduce.toBigDecimal())
                        if (usePoitCheck) {
                            tempPayPrice -= usePoint
                        }

                        if (isLift[0] == 1) {
                            tempPayPrice -= logisticsPriceTotal
                        }

                        if (tempPayPrice <= BigDecimal.ZERO) {
                            tempPayPrice = BigDecimal.ZERO
                        }

                        tempPayPrice = (totalShowPrice + tempPayPrice)
                        if (useMoneyCheck) {
                            tempPayPrice -= userMoney
                        }

                        if (tempPayPrice <= BigDecimal.ZERO) {
                            tempPayPrice = BigDecimal.ZERO
                        }

                        payMoney = tempPayPrice

                        findViewById<TextView>(R.id.tv_total_price1).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
                        findViewById<TextView>(R.id.tv_total_price2).text = tempPayPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()+"元"
                    }
                }
            }

            // The four payment rows act as one radio group: each checks its box, clears the other
            // three and sets payType.
            findViewById<RelativeLayout>(R.id.rl_integral) -> {
                findViewById<CheckBox>(R.id.cb_integral).isChecked = true
                findViewById<CheckBox>(R.id.cb_zfb).isChecked = false
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = false
                findViewById<CheckBox>(R.id.cb_union).isChecked = false
                payType = 0
            }

            findViewById<RelativeLayout>(R.id.rl_zfb) -> {
                findViewById<CheckBox>(R.id.cb_integral).isChecked = false
                findViewById<CheckBox>(R.id.cb_zfb).isChecked = true
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = false
                findViewById<CheckBox>(R.id.cb_union).isChecked = false
                payType = 1
            }

            findViewById<RelativeLayout>(R.id.rl_wechat) -> {
                findViewById<CheckBox>(R.id.cb_integral).isChecked = false
                findViewById<CheckBox>(R.id.cb_zfb).isChecked = false
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = true
                findViewById<CheckBox>(R.id.cb_union).isChecked = false
                payType = 2
            }

            findViewById<RelativeLayout>(R.id.rl_union) -> {
                findViewById<CheckBox>(R.id.cb_integral).isChecked = false
                findViewById<CheckBox>(R.id.cb_zfb).isChecked = false
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = false
                findViewById<CheckBox>(R.id.cb_union).isChecked = true
                payType = 3
            }

            findViewById<TextView>(R.id.tv_btn_confirm_pay) -> {
                //提交订单
                if (addressId == 0) {
                    ToastUtil.showShort("请先添加默认地址")
                } else {
                    // The amount is read back from the label: "57.00元" loses its final character
                    // and becomes 57.00. The label must hold a number, with or without the "元"
                    // suffix, or BigDecimal throws.
                    var price = findViewById<TextView>(R.id.tv_total_price2).text.toString()
                    if (price.contains("元")) {
                        price = price.subSequence(0, price.length-1).toString()
                    }
                    val priceInt = BigDecimal(price)

                    // Balance payment that the wallet covers asks for confirmation first; any
                    // other case submits at once.
                    if (mUserMoney >= priceInt && payType == 0) {
                        AlertHelper.showTipDialog(this@CartConfirmOrderActivity, "确认使用购物卡支付?",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface?, i: Int) {
                                        AlertHelper.dismissTipDialog()

                                        toAddOrder()

                                    }
                                }, DismissTipListener)
                    } else {
                        toAddOrder()
                    }

                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the order from the cart: one item per cart group with its SKUs, delivery mode and
     * shop coupon, the cart ids of every group, and the total quantity. The reply arrives in
     * addOrderSuccess.
     */
    fun toAddOrder() {
        val cartIds = mutableListOf<Int>()
        val sku = mutableListOf<CartProductItemsItem>()
        var amountIncrease = 0
        for (i in 0 until cartProductList.size) {
            val skus = mutableListOf<CartProductSkusItem>()
            for (i1 in 0 until cartProductList[i].productSkuList.size) {
                skus.add(
                    CartProductSkusItem(
                        cartProductList[i].productSkuList[i1].quantity,
                        cartProductList[i].productSkuList[i1].skuId,
                        cartProductList[i].productSkuList[i1].productAliasId
                    )
                )
                amountIncrease += cartProductList[i].productSkuList[i1].quantity
            }
            // shopCouponIds is looked up by cart-group index i; a missing or null entry sends no
            // shop coupon.
            sku.add(CartProductItemsItem(
                skus, cartProductList[i].merchantId, isLift[0].toString(), shopCouponIds[i]))

        }
        // Every cart group's cartIds are sent.
        for (i in 0 until cartProductList.size) {
            cartIds.addAll(cartProductList[i].cartIds)
        }

        // 如果payMoney <= 0, 使用积分支付, payType = 0
        if (payMoney <= BigDecimal.ZERO) {
            // When coupons, points or wallet cover everything, the order is sent as balance
            // payment whatever box is checked; otherwise the checked box decides, and if none is
            // checked payType is left as it was.
            payType = 0
        } else {
            if (findViewById<CheckBox>(R.id.cb_integral).isChecked) {
                payType = 0
            } else if (findViewById<CheckBox>(R.id.cb_zfb).isChecked) {
                payType = 1
            } else if (findViewById<CheckBox>(R.id.cb_wechat).isChecked) {
                payType = 2
            } else if (findViewById<CheckBox>(R.id.cb_union).isChecked) {
                payType = 3
            }
        }

        // Sends the wallet and points flags from the row toggles and the pickup point id, or null
        // when none was chosen.
        mPresenter.addOrder(cartIds,
            addressId, payType,
            findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
            type, "1", amountIncrease, 20, sku, platCouponId,
            canUsePoint, canUseMoney, lift?.id)
    }

    /**
     * Builds the Dagger view component from the app component to fill mPresenter, then attaches
     * this activity so presenter replies reach it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this@CartConfirmOrderActivity)
    }

    /**
     * Resets the saved pickup mode to 0, reads confirmAd, and reprices each time the screen
     * returns, such as after picking an address.
     */
    override fun onResume() {
        super.onResume()

        GenApp.preferencesHelper.saveConfig("isLift", 0)
        // The !! means the intent must carry extras; a missing key gives 0.
        confirmAd = intent.extras!!.getInt("confirmAd")
        if (confirmAd == 1){
            findViewById<TextView>(R.id.groupText).visibility = View.VISIBLE
        }
        //预获取订单信息
        mPresenter.prepareOrder(prepareCartOrderList)

    }

    /**
     * Handles the pickup point list result; a null intent, as on cancel, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
           return
        }

        when(requestCode){
            7256 ->{

                // The chosen pickup point is kept for toAddOrder and its address, joined with
                // spaces, is passed to the adapter; the !! assumes the result carries "sincelift".
                lift = data.getParcelableExtra<SinceLiftBean>("sincelift")

                confirmOrderAdapter.setLift(lift!!.province+" "+lift!!.city+" "+lift!!.area+" "+lift!!.address)
            }
        }
    }
}
