/*
 * Drives the order-confirmation screen: it turns the cart passed in as JSON into running totals,
 * asks the presenter for a prepared order, and then recomputes the payable amount whenever
 * coupons, points, balance or delivery mode change. Control runs from initViews through
 * permissionCheck and onPermission to prepareOrPre, whose prepare callback fills the address,
 * freight, coupon and merchant lists. Tapping pay calls toAddOrder, which picks a presenter call
 * by order type. Its success callback stores payData and calls integralPay, and onPrePay then
 * hands off to points, Alipay or WeChat payment, ending in paySuccess. Most state lives in mutable
 * fields that the UI listeners and the presenter callbacks share.
 */
package cn.garberio.yimancang.ui.activity

import android.annotation.SuppressLint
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
import cn.garberio.yimancang.model.form.PermissionVo
import cn.garberio.yimancang.pojo.DefaultAddress
import cn.garberio.yimancang.pojo.BargainBuyBody
import cn.garberio.yimancang.pojo.ComboOrderBody
import cn.garberio.yimancang.pojo.ComboPrepareOrderBody
import cn.garberio.yimancang.pojo.ComboPrepareSkuItems
import cn.garberio.yimancang.pojo.ConfirmOrderData
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.MerchantCouponItem
import cn.garberio.yimancang.pojo.PayData
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.PrepareMerchantSkuItems
import cn.garberio.yimancang.pojo.PrepareOrderVo
import cn.garberio.yimancang.ui.adapter.ConfirmOrderShopAdapter
import cn.garberio.yimancang.ui.mvpview.ConfirmOrderMvpView
import cn.garberio.yimancang.ui.presenter.ConfirmOrderPresenter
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

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * 确认订单
 */
class ConfirmOrderActivity : BaseActivity(), ConfirmOrderMvpView {

    /**
     * Injected by onActivityInject, which also attaches this activity as the presenter's view, so
     * it must not be touched before injection.
     */
    @Inject
    lateinit var mPresenter: ConfirmOrderPresenter
    /**
     * Created in initWxPay and used with !! in onPrePay for WeChat payment, so initWxPay has to
     * run first.
     */
    private var msgApi: IWXAPI? = null
    /**
     * Set by onPermission; when false, the pay button is detached and greyed out instead of
     * preparing the order.
     */
    private var hasPermission: Boolean = true
    // 1:抢购 2:砍价 3:团购 4:开团 5:套餐 其他:普通商品
    var type = -1
    /**
     * Group-buy sub-mode taken from the group_buy_type extra: 1 joins a group, 2 starts one and 3
     * starts a hundred-person group, following the labels in toAddOrder. It stays -1 when the
     * extra is absent or 0.
     */
    var flag = -1
    override fun getContentViewId(): Int = R.layout.activity_confirm_order

    /**
     * Sent to the presenter for discounted order types and overwritten by each prepare callback
     * with the first SKU's discountId of the first merchant.
     */
    var discountId = 0
    /**
     * Total item count across all shops. It is summed in initViews, replaced by the adapter's
     * quantity callback and recounted in prepareOrderSuccess.
     */
    var amount = 0
    /**
     * Chosen merchant coupon; null means none, because the adapter reports 0 when a coupon is
     * cleared.
     */
    var shopCouponId: Int? = null
    var buyLimitNum: Int? = null
    /**
     * Stays -1 unless the confirmAd extra is set; it is forwarded to PaySuccessActivity, and a
     * value of 1 reveals the groupText label.
     */
    var confirmAd = -1
    /**
     * Comma-joined userCouponIds of the chosen platform coupons, or null when none are chosen;
     * passed as-is to addOrder.
     */
    var platCouponId: String? = null
    var isDelivery = false
    /**
     * Money taken off by platform coupons, capped at GenApp.couponMoneyLimit when chosen in the
     * dialog.
     */
    var platformCouponReduce = 0.00
    var shopCouponReduce = 0.00
    /**
     * Payment method code: 0 uses points or the shopping card, 1 Alipay, 2 WeChat, 3 UnionPay,
     * matching the row handlers in onClick and the branches in onPrePay.
     */
    var payType = 1
    /**
     * Points deduction shown in the points row; it equals the smaller of the server's canUsePoint
     * and totalPoint.
     */
    private var usePoint: BigDecimal = BigDecimal.ZERO
    /**
     * Declared but not read or written anywhere in this class.
     */
    var mOrderIds = ArrayList<String>()
    /**
     * These two flags mirror the balance and points checkboxes and decide whether userMoney and
     * usePoint are subtracted in every total recalculation.
     */
    var useMoneyCheck = false
    var usePoitCheck = false
    /**
     * Server-reported user balance from the prepare callbacks; compared with the shown total to
     * decide whether to ask before a points/card payment.
     */
    var mUserMoney = BigDecimal.ZERO
    /**
     * Wallet amount offered for this order: GenApp.money capped at totalShowPrice plus totalPoint.
     */
    private var userMoney: BigDecimal = BigDecimal.ZERO

    var logisticsType = 0 // 0快递 1自提

    /**
     * Set from SinceLiftListActivity's result; its id is sent with normal orders.
     */
    private var lift: SinceLiftBean? = null // 店铺自提点

    /**
     * Toggled by tapping the points row and sent to addOrder; it is separate from usePoitCheck,
     * which tracks the checkbox itself.
     */
    private var canUsePoint = false

    private var canUseMoney = false

    /**
     * Builds the screen. It registers on the bus first, so address and WeChat events are received,
     * then parses the cart, reads extras and wires listeners. It calls permissionCheck last,
     * because the prepare request only runs once permission is confirmed.
     */
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        findViewById<CheckBox>(R.id.cb_zfb).isChecked = true
        GenApp.bus.register(this)
        initWxPay()
        // The extra is required: a missing bundle throws here, and the JSON is parsed with the
        // type object from ConfirmOrderActivityInitViews1.
        val orderJson = intent.extras!!.getString("confirmOrderData")
        confirmOrderData = Gson().fromJson(orderJson, ConfirmOrderActivityInitViews1().type)
        // Sums over every product of every shop. Example: one product with price 10.5, amount 2
        // and point 3 gives amount 2, totalPrice 21.0, totalShowPrice 21.0 and totalPoint 6.0. A
        // null point counts as 0.
        for (i in 0 until confirmOrderData!!.shopList.size) {
            for (j in 0 until confirmOrderData!!.shopList[i].productList.size) {
                amount += confirmOrderData!!.shopList[i].productList[j].amount
                totalPrice = totalPrice.add(BigDecimal((confirmOrderData!!.shopList[i].productList[j].price * confirmOrderData!!.shopList[i].productList[j].amount).toString()))
                totalShowPrice = totalShowPrice.add(BigDecimal((confirmOrderData!!.shopList[i].productList[j].price * confirmOrderData!!.shopList[i].productList[j].amount).toString()))
                totalPoint = totalPoint.add(BigDecimal(((confirmOrderData!!.shopList[i].productList[j].point
                        ?: 0.toDouble()) * confirmOrderData!!.shopList[i].productList[j].amount).toString()))
            }
        }
        Log.d("Order---", "---金额-----" + totalShowPrice + "---e米-----" + totalPoint)
        // Bundle.getInt returns 0 for a missing key, so an absent type lands in the normal-goods
        // branches, the same as 0.
        type = intent.extras!!.getInt("confirm_order_type")

        // The platform coupon row is kept only for type 0; every special order type hides it.
        if (type != 0) {
            findViewById<RelativeLayout>(R.id.rl_platform_coupon).visibility = View.GONE
        }
        if (intent.extras!!.getInt("group_buy_type") != 0) {
            flag = intent.extras!!.getInt("group_buy_type")
        }
        if (intent.extras!!.getInt("discountId") != 0) {
            discountId = intent.extras!!.getInt("discountId")
        }
        // hasExtra is checked because buyLimitNum is nullable and a missing key must stay null
        // rather than become 0.
        if (intent.hasExtra("buyLimitNum")) {
            buyLimitNum = intent.extras!!.getInt("buyLimitNum")
        }
        findViewById<TextView>(R.id.tv_total_amount1).text = String.format(getString(R.string.total_product_amout_value), amount)
        findViewById<TextView>(R.id.tv_total_price1).text = "${totalPrice.doubleValue()}元"
        findViewById<TextView>(R.id.tv_total_price2).text = "${totalPrice.doubleValue()}元"
        findViewById<TextView>(R.id.tv_total_amount2).text = String.format(getString(R.string.total_amount_value), amount)
        findViewById<RecyclerView>(R.id.rv_confirm_order).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        val data = confirmOrderData!!.shopList
        // The adapter receives the activity's own shopCoupons, logisticsPrice and merchantList
        // fields, which the prepare callbacks clear and refill before calling
        // notifyDataSetChanged. Its click lambda receives a merchant id and opens the pickup-point
        // picker with request code 7256, handled in onActivityResult.
        confirmOrderAdapter = ConfirmOrderShopAdapter(data, shopCoupons, type, logisticsPrice, merchantList, buyLimitNum) {
            val intent = Intent(this, SinceLiftListActivity::class.java)
            intent.putExtra("merchantId", it)
            startActivityForResult(intent, 7256)
        }
        findViewById<RecyclerView>(R.id.rv_confirm_order).adapter = confirmOrderAdapter
        confirmOrderAdapter.setCallBackClickListener(object : ConfirmOrderShopAdapter.CallBackListener {
            // The adapter reports either a coupon change (shopCouponId1 non-null) or a quantity
            // change (amount non-null). The coupon path only recomputes the total, while the
            // quantity path resets coupons and asks the server again.
            override fun callBack(amount: Int?, shopCouponId1: Int?, shopReduce: Double?, perPrice: Double?) {
                //优惠券
                if (shopCouponId1 != null) {
                    // A coupon id of 0 means the user cleared the merchant coupon.
                    this@ConfirmOrderActivity.shopCouponId = if (shopCouponId1 == 0) null else shopCouponId1
                    shopCouponReduce = shopReduce!!
                    // Shared total formula, repeated in the points, balance, coupon-dialog
                    // handlers and in setMaxCoupon. Example: totalPoint 50, shop coupon 10,
                    // platform 5 and usePoint 20 checked give 15, floored at 0. Adding
                    // totalShowPrice 100 gives 115, and with balance 30 checked the result is 85.
                    // In pickup mode the first merchant's freight is also subtracted from the
                    // points part.
                    var payTotal = totalPoint.subtract(BigDecimal(shopCouponReduce.toString()))
                            .subtract(BigDecimal(platformCouponReduce.toString()))

                    if (usePoitCheck) {
                        payTotal = payTotal.subtract(usePoint)
                    }
                    if (logisticsType == 1) {
                        payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
                    }
                    if (payTotal <= BigDecimal.ZERO) {
                        payTotal = BigDecimal.ZERO
                    }

                    var payTotal1 = totalShowPrice.add(payTotal)
                    if (useMoneyCheck) {
                        payTotal1 = payTotal1.subtract(userMoney)
                    }
                    if (payTotal1 <= BigDecimal.ZERO) {
                        payTotal1 = BigDecimal.ZERO
                    }

                    // payMoney holds the last computed total; toAddOrder forces payType 0 for
                    // normal goods when it is zero or below.
                    payMoney = payTotal1
                    findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal1.doubleValue()}元"
                    findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal1.doubleValue()}元"
                }
                // Changing quantity makes earlier coupon choices stale, so both coupon selections
                // and reductions are cleared before the new prepare request.
                if (amount != null) {
                    //数量变化时 重置优惠券
                    this@ConfirmOrderActivity.shopCouponId = null

                    platCouponId = null

                    this@ConfirmOrderActivity.amount = amount
                    shopCouponReduce = 0.00
                    platformCouponReduce = 0.00

                    val totalNum = getString(R.string.total_product_amout_value).format(amount)
                    findViewById<TextView>(R.id.tv_total_amount1).text = totalNum
                    findViewById<TextView>(R.id.tv_total_amount2).text = totalNum

                    prepareOrPre()
                }
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_no_address).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_platform_coupon).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_integral).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_zfb).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_wechat).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_union).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_confirm_pay).setOnClickListener(this)
        // Toggling self-pickup saves isLift to preferences and switches logisticsType (1 pickup, 0
        // courier). It then clears coupons and re-prepares the order, because freight and
        // eligibility depend on the delivery mode.
        findViewById<Switch>(R.id.iv_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                GenApp.preferencesHelper.saveConfig("isLift", 1)
                logisticsType = 1

                confirmOrderAdapter.notifyDataSetChanged()
            } else {
                GenApp.preferencesHelper.saveConfig("isLift", 0)
                logisticsType = 0
                confirmOrderAdapter.notifyDataSetChanged()
            }

            shopCouponId = null

            platCouponId = null
            shopCouponReduce = 0.0
            platformCouponReduce = 0.0

            prepareOrPre()
        }
        // Only recomputes the displayed total; it does not call the server.
        findViewById<CheckBox>(R.id.cb_points).setOnCheckedChangeListener { buttonView, isChecked ->

            usePoitCheck = isChecked

            var payTotal = totalPoint.subtract(BigDecimal(shopCouponReduce.toString()))
                    .subtract(BigDecimal(platformCouponReduce.toString()))
            if (usePoitCheck) {
                payTotal = payTotal.subtract(usePoint)
            }
            if (logisticsType == 1) {
                payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
            }
            if (payTotal <= BigDecimal.ZERO) {
                payTotal = BigDecimal.ZERO
            }

            var payTotal1 = totalShowPrice.add(payTotal)
            if (useMoneyCheck) {
                payTotal1 = payTotal1.subtract(userMoney)
            }
            if (payTotal1 <= BigDecimal.ZERO) {
                payTotal1 = BigDecimal.ZERO
            }

            payMoney = payTotal1
            findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal1.doubleValue()}元"
            findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal1.doubleValue()}元"
        }
        findViewById<CheckBox>(R.id.cb_balance).setOnCheckedChangeListener { buttonView, isChecked ->
            useMoneyCheck = isChecked
            var payTotal = totalPoint.subtract(BigDecimal(shopCouponReduce.toString()))
                    .subtract(BigDecimal(platformCouponReduce.toString()))

            if (usePoitCheck) {
                payTotal = payTotal.subtract(usePoint)
            }
            if (logisticsType == 1) {
                payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
            }
            if (payTotal <= BigDecimal.ZERO) {
                payTotal = BigDecimal.ZERO
            }

            var payTotal1 = totalShowPrice.add(payTotal)
            if (useMoneyCheck) {
                payTotal1 = payTotal1.subtract(userMoney)
            }
            if (payTotal1 <= BigDecimal.ZERO) {
                payTotal1 = BigDecimal.ZERO
            }

            payMoney = payTotal1
            findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal1.doubleValue()}元"
            findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal1.doubleValue()}元"
        }

        // Resets the saved pickup flag so every visit starts in courier mode, matching
        // logisticsType 0.
        GenApp.preferencesHelper.saveConfig("isLift", 0)

        confirmAd = intent.extras!!.getInt("confirmAd")
        if (confirmAd == 1) {
            findViewById<TextView>(R.id.groupText).visibility = View.VISIBLE
        }
        permissionCheck()
    }

    /**
     * Compares the clicked view with fresh findViewById lookups, so each branch matches by the
     * view's identity.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            findViewById<ImageView>(R.id.iv_back) -> finish()
            findViewById<RelativeLayout>(R.id.rl_no_address) -> startActivity(Intent(this, MyAddressActivity::class.java).putExtra("status", 1))
            findViewById<RelativeLayout>(R.id.rl_address) -> startActivity(Intent(this, MyAddressActivity::class.java).putExtra("status", 1))
            // Does nothing when platCoupons is empty, so the dialog only opens after
            // prepareOrderSuccess has filled the list.
            findViewById<RelativeLayout>(R.id.rl_platform_coupon) -> {
                if (!platCoupons.isEmpty()) {
                    // The callback gets the coupons now selected. All earlier platform choices are
                    // cleared before the sum is rebuilt.
                    ShowDialogIntegration.showPlatformCouponDialog2(this, platCoupons, findViewById<TextView>(R.id.tv_coupon_text)) {
                        platformCouponReduce = 0.0
                        platCouponId = null
                        if (it.isEmpty()) {
                            platCouponId = null
                        } else {
                            // Builds the id list and sums reductions. Example: coupons 11 (reduce
                            // 5) and 12 (reduce 3) give platCouponId "11,12" and
                            // platformCouponReduce 8.0 before the limit check.
                            it.forEach {
                                if (platCouponId.isNullOrEmpty()) {
                                    platCouponId = it.userCouponId.toString()
                                    platformCouponReduce = it.reduceMoney?.toDouble() ?: 0.0
                                } else {
                                    platCouponId = platCouponId + ",${it.userCouponId}"
                                    platformCouponReduce += it.reduceMoney?.toDouble() ?: 0.0
                                }
                            }
                        }
                        if (platformCouponReduce >= GenApp.couponMoneyLimit) {
                            platformCouponReduce = GenApp.couponMoneyLimit
                        }
                        var payTotal = totalPoint.subtract(BigDecimal(shopCouponReduce.toString()))
                                .subtract(BigDecimal(platformCouponReduce.toString()))

                        if (usePoitCheck) {
                            payTotal = payTotal.subtract(usePoint)
                        }
                        if (logisticsType == 1) {
                            payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
                        }
                        if (payTotal <= BigDecimal.ZERO) {
                            payTotal = BigDecimal.ZERO
                        }

                        var payTotal1 = totalShowPrice.add(payTotal)
                        if (useMoneyCheck) {
                            payTotal1 = payTotal1.subtract(userMoney)
                        }
                        if (payTotal1 <= BigDecimal.ZERO) {
                            payTotal1 = BigDecimal.ZERO
                        }

                        payMoney = payTotal1

                        findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal1.doubleValue()}元"
                        findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal1.doubleValue()}元"
                    }
                }
            }
            // The four payment rows act as one exclusive group: each tap checks its own box,
            // unchecks the other three and sets the matching payType code.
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
                // addressId 0 means no address has been chosen or returned by the server.
                if (addressId == 0) {
                    ToastUtil.showShort("请先添加收货地址")
                    return
                }
                // Reads the amount back from the label. Example: "85.0元" has its trailing 元
                // dropped, and "85.0" becomes BigDecimal 85.0.
                val text = findViewById<TextView>(R.id.tv_total_price2).text.toString().let {
                    if (it.contains("元")) {
                        it.subSequence(0, it.length - 1).toString()
                    } else {
                        it
                    }.let {
                        BigDecimal(it)
                    }
                }

                // A confirmation dialog appears only when the server balance covers the shown
                // total and points/card payment is chosen; otherwise the order is placed at once.
                if (mUserMoney >= text && payType == 0) {
                    AlertHelper.showTipDialog(this@ConfirmOrderActivity, "确认使用购物卡支付?", DialogInterface.OnClickListener { dialog, which ->
                        AlertHelper.dismissTipDialog()
                        toAddOrder()
                    }, ConfirmOrderActivityOnClick3)

                } else {
                    toAddOrder()
                }
            }
        }
    }

    /**
     * Sends the order request that fits type. Every branch uses only the first shop and, where
     * needed, its first product, and each passes the trimmed buyer note from et_buyer_left.
     */
    fun toAddOrder() {
        val listData = confirmOrderData!!.shopList
        Log.d("hosrttop", "confirm order type: ${type}")

        when (type) {
            // 1:抢购
            1 -> {
                // flashSaleId is required with !!, so a flash-sale cart without it throws here.
                mPresenter.snapBuyNow(addressId, payType, listData[0].productList[0].productAliasId,
                        findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                        type, confirmOrderData!!.flashSaleId!!, listData[0].merchantId,
                        amount, listData[0].productList[0].skuId, logisticsType
                )
            }
            // 2:砍价
            2 -> {
                // Quantity comes from the original cart's first product, and the bargain join id
                // defaults to 0 when the extra is missing.
                mPresenter.bargainBuyNow(BargainBuyBody(confirmOrderData!!.shopList[0].productList[0].amount, payType,
                        addressId, listData[0].merchantId, logisticsType, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                        intent.extras!!.getInt("bargainUserJoinId", 0)))
            }
            // 3:团购
            3 -> {
                Log.d("hosrttop", "flag type: $flag")
                // A flag outside 1 to 3, including the default -1, sends no request.
                when (flag) {
                    //1.参团 2.开团 3.百团
                    1 -> {
                        mPresenter.joinGroup(addressId, payType, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim()
                                , 3, discountId, confirmOrderData!!.shopList[0].merchantId
                                , intent.getIntExtra("groupUserJoinId", 0), amount, logisticsType)
                    }
                    2 -> {
                        mPresenter.startGroup(addressId, payType, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                                discountId, confirmOrderData!!.shopList[0].merchantId, amount, logisticsType)
                    }
                    3 -> {
                        mPresenter.startHudredGroup(addressId, payType, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                                discountId, confirmOrderData!!.shopList[0].merchantId, amount, logisticsType)
                    }
                }
            }
            // Type 4 places the same request as group-buy flag 2.
            4 -> {
                mPresenter.startGroup(addressId, payType, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                        discountId, confirmOrderData!!.shopList[0].merchantId, amount, logisticsType)
            }
            5 -> {
                // 5:套餐
                val packageId = intent.getIntExtra("packageId", 0)
                val ckageList = ckageList1.skuItems

                val addrId = addressId
                // This local copy shadows the field, so the value sent is the payType at the
                // moment of the tap.
                val payType = payType
                val postScript = findViewById<EditText>(R.id.et_buyer_left).text.toString().trim()
                mPresenter.getComboOrderPackage(ComboOrderBody(packageId, ckageList, addrId, payType, logisticsType, postScript))
            }
            else -> {
                // For normal goods, payType is chosen again here from payMoney and the checkbox
                // state, ignoring whatever the row taps last stored. A zero or negative total
                // always becomes 0.
                if(payMoney <= BigDecimal.ZERO){
                    payType = 0
                }else{
                    if (findViewById<CheckBox>(R.id.cb_integral).isChecked) {
                        payType = 0
                    } else {
                        if (findViewById<CheckBox>(R.id.cb_zfb).isChecked) {
                            payType = 1
                        } else if (findViewById<CheckBox>(R.id.cb_wechat).isChecked) {
                            payType = 2
                        } else if (findViewById<CheckBox>(R.id.cb_union).isChecked) {
                            payType = 3
                        }
                    }
                }
                // 普通商品
                mPresenter.addOrder(listData[0].productList[0].productAliasId, listData[0].productList[0].skuId, addressId,
                        payType, platCouponId, shopCouponId, discountId, findViewById<EditText>(R.id.et_buyer_left).text.toString().trim(),
                        type, listData[0].merchantId, amount, logisticsType, canUsePoint, canUseMoney,lift?.id)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * A combo order is paid through integralPay only when the server returned a payId; payData is
     * saved first because paySuccess and onPrePay read it.
     */
    override fun packageComboOrderSuccess(it: PayVo) {
        it.data?.payId?.let { payId ->
            payData = it.data!!
            mPresenter.integralPay(payId, payType)
        }
    }

    @Throws(IOException::class)
    override fun onPrePay(it: PostVo) {
        Log.d("toPay", "code : ${it.code}")
        // 200 means the prepay worked, and the branch taken depends on payType. For 10101 with
        // points/card payment, the user goes to the order detail with to_charge set, and this
        // screen closes.
        when (it.code) {
            200 -> {
                when (payType) {
                    0 -> {
                        paySuccess()
                    }
                    // Alipay's payV2 blocks until its payment UI returns, so it runs on a new
                    // thread. The result map is then posted to mHandler, which runs on the thread
                    // that created it.
                    1 -> {
                        // 支付宝支付
                        val runnable = Runnable {
                            // 构造PayTask 对象
                            val alipay = PayTask(this@ConfirmOrderActivity)
                            // 调用支付接口，获取支付结果
                            val result = alipay.payV2(it.data, true)
                            Log.i("msp", result.toString())

                            val msg = Message()
                            msg.what = 9000
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        // 异步调用
                        val payThread = Thread(runnable)
                        payThread.start()
                    }
                    // WeChat returns its result later as a WxPayCallBack bus event, handled by
                    // onWxPayBack.
                    2 -> {
                        // 微信支付
                        WxPayUtil.doWxPay(msgApi!!, it.data!!)
                    }
                    3 ->{

                    }
                }
            }
            10101 -> {
                if(payType == 0){
                    val bundle = Bundle()
                    bundle.putString("payId", payData.payId); bundle.putString("orderId", payData.orderIds!![0])
                    bundle.putInt("to_charge", 1)
                    startActivity(this, findViewById<TextView>(R.id.tv_btn_confirm_pay), OrderDetailActivity::class.java, bundle)
                    finish()
                }
            }
        }
    }

    /**
     * Receives the WeChat payment result from the bus; only type 0 counts as success, and other
     * results are ignored here.
     */
    @Subscribe
    fun onWxPayBack(it: WxPayCallBack) {
        //微信支付回调
        if (it.type == 0) {
            ToastUtil.showShort("支付成功")
            paySuccess()
        }
    }

    /**
     * Needs payData from addOrderSuccess or packageComboOrderSuccess, since the first order id is
     * read with !!.
     */
    override fun paySuccess() {
        val intent = Intent(this, PaySuccessActivity::class.java).putExtra("confirmAd", confirmAd)
                .putExtra("pay_id", payData.payId)
                .putExtra("order_id", payData.orderIds!![0])
        startActivity(intent)
        finish()
    }

    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        msgApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Three cases. A 200 response with data true allows ordering. A null response shows a VIP
     * prompt that closes this screen and opens ConsumerActivity. Any other response shows the
     * server message, or the default VIP prompt when the message is under 3 characters, and its
     * button fetches user info.
     */
    override fun onPermission(it: PermissionVo?) {
        if (it != null && it.code != null && it.code == 200 && it.data == true) {
            hasPermission = true
        } else if(it == null){
            AlertHelper.showTipDialog(this@ConfirmOrderActivity, "请成为VIP后使用", DialogInterface.OnClickListener { dialog, which ->
                AlertHelper.dismissTipDialog()
                finish()
                startActivity(this, findViewById<TextView>(R.id.tv_btn_confirm_pay), ConsumerActivity::class.java)
            })
            hasPermission = false
        }else{

            val message = it.message!!

            val tip =  if(message.length < 3){
                "请成为VIP后使用"
            }else{
                message
            }

            hasPermission = false
            AlertHelper.showTipDialog(this@ConfirmOrderActivity, tip, DialogInterface.OnClickListener { _, _ ->
                AlertHelper.dismissTipDialog()
                mPresenter.getUserInfo()
            })
        }
        // Only a permitted user triggers the prepare request; otherwise the pay button loses its
        // listener and is greyed out.
        if (!hasPermission) {
            findViewById<TextView>(R.id.tv_btn_confirm_pay).setOnClickListener(null)
            findViewById<TextView>(R.id.tv_btn_confirm_pay).setBackgroundResource(R.drawable.grey_cbtoef_solid_18dp_rectangle)
        } else {
            prepareOrPre()
        }
    }

    /**
     * Opens the top-up screen for level 0 users and the VIP top-up screen for any other level,
     * then closes this screen.
     */
    override fun getUserInfoSuccess(it: LoginVo) {
        if (it.data!!.level == 0) {
            startActivity(this, findViewById<TextView>(R.id.tv_btn_confirm_pay), TopUpActivity::class.java)
        } else {
            startActivity(this, findViewById<TextView>(R.id.tv_btn_confirm_pay), VipTopUpActivity::class.java)
        }
        finish()
    }

    var payData = PayData()

    /**
     * Stores payData before starting payment so onPrePay and paySuccess can find the order ids;
     * orderType is passed through unchanged.
     */
    override fun addOrderSuccess(it: PayVo, orderType: Int) {
        payData = it.data!!
        mPresenter.integralPay(it.data!!.payId!!, payType, orderType)
    }


    var payMoney: BigDecimal = BigDecimal.ZERO

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it
     * uses the main thread's looper and can touch views and start activities.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message?) {
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg?.obj as Map<String, String>)
            payResult.result

            // "9000" is compared with the status inside the result map; the message's own what
            // field is not checked.
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                paySuccess()
            } else {
                // On failure the screen closes, and the order detail opens only when both an order
                // id and a pay id exist.
                ToastUtil.showShort("支付失败")
                finish()
                //跳转到订单详情
                if (!payData.orderIds.isNullOrEmpty() && !payData.payId.isNullOrEmpty()) {
                    val bundle = Bundle()
                    val intent = Intent(applicationContext, OrderDetailActivity::class.java)
                    bundle.putInt("orderStatus", 0)
                    bundle.putString("orderId", payData.orderIds!![0])
                    bundle.putString("payId", payData.payId)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Combo counterpart of prepareOrderSuccess. It fills freight, points, wallet, address and
     * merchant data, records one ComboPrepareSkuItems with quantity 1 per SKU, and then sets the
     * total from the first merchant's payPrice.
     */
    override fun prepareComboOrderSuccess(it: PrepareOrderVo) {
        Log.d("horsttop", "prepareComboOrderSuccess")

        // Any missing level in this chain throws, because each step is forced with !!.
        discountId = it.data?.merchantSkuItems!![0].productSkus!![0].discountId!!

        logisticsPrice.clear()
        // Here merchants that reach their free-shipping threshold record 0 freight, so there is
        // one entry per merchant. The comparison uses
        // totalPrice as it stands before payPrice replaces it below.
        for (i in 0 until it.data!!.merchantSkuItems!!.size) {
            //未满包邮金额时记录运费
            if (totalPrice.toDouble() < it.data!!.merchantSkuItems!![i].fullLogisticsPrice!!) {
                logisticsPrice.add(it.data!!.merchantSkuItems!![i].logisticsPrice ?: 0.0)
            } else {
                logisticsPrice.add(0.0)
            }
        }

        if (it.data?.userMoney != null) {
            mUserMoney = it.data!!.userMoney
        }

        findViewById<TextView>(R.id.tv_integral_balance).text = String.format(getString(R.string.integral_balance_value), it.data!!.userMoney?.toDouble())

        if (it.data!!.canUsePoint != null && it.data!!.canUsePoint!! > BigDecimal.ZERO) {
            findViewById<RelativeLayout>(R.id.rl_platform_points).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.rl_platform_points).requestFocus()

            // Caps the deduction at the order's point value. Example: canUsePoint 80 with
            // totalPoint 50 gives usePoint 50, while canUsePoint 30 gives 30.
            usePoint = if ((it.data!!.canUsePoint
                            ?: BigDecimal.ZERO).compareTo(totalPoint) > 0) {
                totalPoint
            } else {
                it.data!!.canUsePoint!!
            }
            findViewById<TextView>(R.id.txt_points).text = "${usePoint}元"

            // Tapping the row flips canUsePoint and sets the checkbox to match, which triggers the
            // checkbox listener's recalculation.
            findViewById<RelativeLayout>(R.id.rl_platform_points).setOnClickListener {
                canUsePoint = !canUsePoint
                findViewById<CheckBox>(R.id.cb_points).isChecked = canUsePoint
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_platform_points).visibility = View.GONE
        }

        if (GenApp.money != null
                && GenApp.money!!.compareTo(BigDecimal.ZERO) > 0) {
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.rl_balance_wallet).requestFocus()

            // Caps the wallet use at the full order value. Example: GenApp.money 200 with
            // totalShowPrice 100 and totalPoint 50 gives userMoney 150.
            if ((GenApp.money ?: BigDecimal.ZERO).compareTo(totalShowPrice.add(totalPoint)) > 0) {
                userMoney = totalShowPrice.add(totalPoint)
            } else {
                userMoney = GenApp.money!!
            }
            findViewById<TextView>(R.id.txt_balance).text = "${userMoney}元"


            findViewById<RelativeLayout>(R.id.rl_balance_wallet).setOnClickListener {
                canUseMoney = !canUseMoney
                findViewById<CheckBox>(R.id.cb_balance).isChecked = canUseMoney
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).visibility = View.GONE
        }

        // userMoney is forced with !! here, so a prepare response without it throws.
        GenApp.point = it.data!!.userMoney!!.toDouble()

        // A default address from the server wins. If there is none and no address was picked
        // earlier, the empty-address row is shown; an address already chosen through
        // onAddressEvent is kept.
        if (it.data!!.defaultAddress?.id != null) {
            Log.d("ConfirmOrder", "Has  Address2")
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_receiver_name).text = String.format(getString(R.string.receiver_name_value), it.data!!.defaultAddress!!.name)
            findViewById<TextView>(R.id.tv_phone).text = it.data!!.defaultAddress!!.phone
            findViewById<TextView>(R.id.tv_address).text = String.format(getString(R.string.address_value), it.data!!.defaultAddress!!.province + it.data!!.defaultAddress!!.city + it.data!!.defaultAddress!!.area + it.data!!.defaultAddress!!.address)
            addressId = it.data!!.defaultAddress!!.id!!
        } else if (addressId == 0) {
            Log.d("ConfirmOrder", "Has no Address2")
            findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.GONE
        }

        //平台优惠券
        platCoupons.clear()
        if (platCoupons.isEmpty()) {
            findViewById<ImageView>(R.id.right).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_coupon_text).text = "暂无可用"
        } else {
            findViewById<ImageView>(R.id.right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_coupon_text).text = ""
        }

        //商铺优惠券
        shopCoupons.clear()
        confirmOrderAdapter.notifyDataSetChanged()

        //记录套餐sku
        it.data!!.merchantSkuItems?.forEach {
            it.productSkus?.forEach {
                comboSkuItems.add(ComboPrepareSkuItems(1, it.discountId))
            }
        }

        // The first merchant's payPrice replaces totalPrice, and only the points and wallet
        // deductions are taken from it. Coupons and freight are not applied on this path.
        var payTotal = it.data!!.merchantSkuItems!![0].payPrice

        if (payTotal != null) {
            totalPrice = payTotal

            if (usePoitCheck) {
                payTotal = payTotal.subtract(usePoint)
            }
            payTotal = if (useMoneyCheck) payTotal.subtract(userMoney) else payTotal
            if (payTotal <= BigDecimal.ZERO) {
                payTotal = BigDecimal.ZERO
            }

            payMoney = payTotal

            findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal.doubleValue()}元"
            findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal.doubleValue()}元"
        }

        merchantList.clear()
        merchantList.addAll(it.data!!.merchantSkuItems!!)
        confirmOrderAdapter.notifyDataSetChanged()
    }

    /**
     * A null response means the order cannot be prepared, so the pay button is disabled until a
     * later successful prepare restores it.
     */
    override fun prepareOrderSuccess(it: PrepareOrderVo?) {

        if (it == null) {
            findViewById<TextView>(R.id.tv_btn_confirm_pay).setOnClickListener(null)
            findViewById<TextView>(R.id.tv_btn_confirm_pay).setBackgroundResource(R.drawable.grey_cbtoef_solid_18dp_rectangle)
            return
        }
        findViewById<TextView>(R.id.tv_btn_confirm_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_confirm_pay).setBackgroundResource(R.drawable.red_cbtoef_solid_18dp_rectangle)

        comboPrepare = it

        Log.d("horsttop", "prepareOrderSuccess")

        Log.d("horsttop", "discountId 1")
        discountId = it.data?.merchantSkuItems!![0].productSkus!![0].discountId!!
        Log.d("horsttop", "discountId 2")


        // One freight entry per merchant in server order, with a null price counted as 0.
        // Pickup-mode recalculations read only index 0.
        logisticsPrice.clear()
        for (i in 0 until it.data!!.merchantSkuItems!!.size) {
            logisticsPrice.add(it.data!!.merchantSkuItems!![i].logisticsPrice ?: 0.0)
        }

        if (it.data?.userMoney != null) {
            mUserMoney = it.data!!.userMoney

            findViewById<TextView>(R.id.tv_integral_balance).text = String.format(getString(R.string.integral_balance_value), mUserMoney)
        }

        // userMoney is forced here with !!, even though it was null-checked just above.
        GenApp.point = it.data?.userMoney!!.toDouble()

        if (it.data!!.defaultAddress?.id != null) {
            Log.d("ConfirmOrder", "Has  Address")
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
            Log.d("horsttop", "address: ${it.data!!.defaultAddress!!.id}")
            addressId = it.data!!.defaultAddress!!.id!!
            findViewById<TextView>(R.id.tv_receiver_name).text = String.format(getString(R.string.receiver_name_value), it.data!!.defaultAddress!!.name)
            findViewById<TextView>(R.id.tv_phone).text = it.data!!.defaultAddress!!.phone
            findViewById<TextView>(R.id.tv_address).text = String.format(getString(R.string.address_value), it.data!!.defaultAddress!!.province + it.data!!.defaultAddress!!.city + it.data!!.defaultAddress!!.area + it.data!!.defaultAddress!!.address)
        } else if (addressId == 0) {
            Log.d("ConfirmOrder", "Has No Address")
            findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.GONE
        }
        merchantList.clear()
        merchantList.addAll(it.data!!.merchantSkuItems!!)
        confirmOrderAdapter.notifyDataSetChanged()

        isDelivery = it.data!!.merchantSkuItems!![0].selfLifting!!

        // 重置下单的商品数量和总价
        amount = 0
        totalPrice = BigDecimal.ZERO
        totalShowPrice = BigDecimal.ZERO
        totalPoint = BigDecimal.ZERO

        it.data!!.merchantSkuItems!!.forEach {
            it.productSkus?.let {
                it.forEach {
                    amount += it.quantity!!.toInt()
                    totalPrice = totalPrice.add(BigDecimal(((it.price ?: 0.toDouble()) * it.quantity!!).toString()))
                    totalShowPrice = totalShowPrice.add(BigDecimal(((it.price ?: 0.toDouble()) * it.quantity!!).toString()))
                    totalPoint = totalPoint.add(BigDecimal(((it.point ?: 0.toDouble()) * it.quantity!!).toString()))
                }
            }
        }

        findViewById<TextView>(R.id.tv_integral_balance).text = String.format(getString(R.string.integral_balance_value), it.data!!.userMoney?.toDouble())

        // Unlike the combo path, the points row is not hidden when canUsePoint is missing or zero,
        // so it keeps its earlier visibility.
        if (it.data!!.canUsePoint != null && it.data!!.canUsePoint!! > BigDecimal.ZERO) {
            findViewById<RelativeLayout>(R.id.rl_platform_points).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.rl_platform_points).requestFocus()

            usePoint = if ((it.data!!.canUsePoint
                            ?: BigDecimal.ZERO).compareTo(this.totalPoint) > 0) {
                totalPoint
            } else {
                it.data!!.canUsePoint!!
            }
            findViewById<TextView>(R.id.txt_points).text = "${usePoint}元"

            findViewById<RelativeLayout>(R.id.rl_platform_points).setOnClickListener {
                canUsePoint = !canUsePoint
                findViewById<CheckBox>(R.id.cb_points).isChecked = canUsePoint
            }
        }

        if (GenApp.money != null
                && GenApp.money!!.compareTo(BigDecimal.ZERO) > 0) {
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.rl_balance_wallet).requestFocus()

            if ((GenApp.money ?: BigDecimal.ZERO).compareTo(totalShowPrice.add(totalPoint)) > 0) {
                userMoney = totalShowPrice.add(totalPoint)
            } else {
                userMoney = GenApp.money!!
            }
            findViewById<TextView>(R.id.txt_balance).text = "${userMoney}元"


            findViewById<RelativeLayout>(R.id.rl_balance_wallet).setOnClickListener {
                canUseMoney = !canUseMoney
                findViewById<CheckBox>(R.id.cb_balance).isChecked = canUseMoney
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_balance_wallet).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_total_amount1).text = String.format(getString(R.string.total_product_amout_value), amount)
        findViewById<TextView>(R.id.tv_total_amount2).text = String.format(getString(R.string.total_product_amout_value), amount)
        // The first merchant's payPrice becomes totalPrice and the displayed total. Points, wallet
        // and, in pickup mode, the first freight are subtracted, with no floor at zero on this
        // path.
        var payTotal = it.data!!.merchantSkuItems!![0].payPrice

        if (payTotal != null) {
            totalPrice = payTotal
            if (usePoitCheck) {
                payTotal = payTotal.subtract(usePoint)
            }
            payTotal = if (useMoneyCheck) payTotal.subtract(userMoney) else payTotal

            if(logisticsType == 1){
                payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
            }

            payMoney = payTotal
            findViewById<TextView>(R.id.tv_total_price1).text = "${payTotal.doubleValue()}元"
            findViewById<TextView>(R.id.tv_total_price2).text = "${payTotal.doubleValue()}元"
        }

        //平台优惠券
        platCoupons.clear()
        // Keeps the coupon with the largest reduceMoney; because the comparison is strict, the
        // first of equal coupons wins. Example: reductions 5, 8 and 8 pick the first 8.
        var reduceMoney = 0.0
        var maxCouponId = 0
        it.data?.platformCoupons?.let {
            for (i in 0 until it.size) {
                platCoupons.add(it[i])
                if (it[i].reduceMoney != null && it[i].userCouponId != null && it[i].reduceMoney!!.toDouble() > reduceMoney) {
                    reduceMoney = it[i].reduceMoney!!.toDouble()
                    maxCouponId = it[i].userCouponId!!
                }
            }
        }
        if (platCoupons.isEmpty()) {
            findViewById<ImageView>(R.id.right).visibility = View.INVISIBLE
        } else {
            // The best coupon is applied automatically through setMaxCoupon; coupons without a
            // positive reduction leave the label blank.
            if (reduceMoney > 0 && maxCouponId > 0) {
                setMaxCoupon(maxCouponId, reduceMoney)
            } else {
                findViewById<TextView>(R.id.tv_coupon_text).text = ""
            }

        }

        //商家满减券
        shopCoupons.clear()
        // Only the first merchant's coupons are read. A coupon is kept when its fullMoney is at
        // most totalPrice, which at this point is the payPrice set above when it was present.
        it.data!!.merchantSkuItems!![0].merchantCoupons?.let {
            for (i in 0 until it.size) {
                if (it[i].fullMoney!! < totalPrice || it[i].fullMoney!! == totalPrice) {
                    shopCoupons.add(it[i])
                }
            }
        }

        confirmOrderAdapter.notifyDataSetChanged()

    }

    /**
     * Applies one platform coupon as the only choice, replacing any earlier selection, and redraws
     * the total with the shared formula. Example: totalPoint 20, no shop coupon and reduceMoney 5
     * give 15; with totalShowPrice 100 the result is 115, minus userMoney if balance is checked.
     */
    fun setMaxCoupon(couponId: Int, reduceMoney: Double) {
        platCouponId = "$couponId"

        platformCouponReduce = reduceMoney

        findViewById<TextView>(R.id.tv_coupon_text).text = "减${platformCouponReduce}元"
        findViewById<TextView>(R.id.tv_coupon_text).setTextColor(ofColor(this, R.color.black_333))
        var payTotal = totalPoint.subtract(BigDecimal(shopCouponReduce.toString()))
                .subtract(BigDecimal(platformCouponReduce.toString()))

        if (usePoitCheck) {
            payTotal = payTotal.subtract(usePoint)
        }
        if (logisticsType == 1) {
            payTotal = payTotal.subtract(BigDecimal(logisticsPrice[0].toString()))
        }

        if (payTotal <= BigDecimal.ZERO) {
            payTotal = BigDecimal.ZERO
        }

        payTotal = totalShowPrice.add(payTotal)

        var change = if (useMoneyCheck) payTotal.subtract(userMoney) else payTotal

        if (change <= BigDecimal.ZERO) {
            change = BigDecimal.ZERO
        }

        payMoney = change

        findViewById<TextView>(R.id.tv_total_price1).text = "${change.doubleValue()}元"
        findViewById<TextView>(R.id.tv_total_price2).text = "${change.doubleValue()}元"


    }

    /**
     * Sends the prepare request that matches type. Types 1, 3 and 4 pass discountId, type 2 uses
     * the bargain endpoint, type 5 parses the skuItemStr extra into ckageList1, and normal goods
     * pass the first product's skuId.
     */
    fun prepareOrPre() {
        when (type) {
            1 -> {
                prepareOrderPresenter(discountId)
            }
            2 -> {
                mPresenter.prepareBargainOrder(confirmOrderData!!.shopList[0].merchantId,
                        intent.getIntExtra("bargainUserJoinId", 0),
                        confirmOrderData!!.shopList[0].productList[0].amount, 2)
            }
            3 -> {
                prepareOrderPresenter(discountId)
            }
            4 -> {
                prepareOrderPresenter(discountId)
            }
            5 -> {
                // Kotlin's toString on a null String gives "null", so a missing extra still
                // reaches Gson as text.
                val skuItemStr = intent.extras!!.getString("skuItemStr").toString()

                ckageList1 = Gson().fromJson(skuItemStr, ConfirmOrderActivityPrepareOrPre4().type)

                mPresenter.prepareComboOrder(ckageList1)
            }
            //普通商品
            else -> prepareOrderPresenter(confirmOrderData!!.shopList[0].productList[0].skuId)
        }
    }

    /**
     * The server treats opening a group (type 4) as a group-buy prepare, so 4 is sent as 3. All
     * other values pass unchanged, along with the first product's amount and the current
     * logisticsType.
     */
    fun prepareOrderPresenter(
            it: Int
    ) {
        var type = this.type
        if (this.type == 4) {
            type = 3
        }
        mPresenter.prepareOrder(confirmOrderData!!.shopList[0].merchantId, it,
                confirmOrderData!!.shopList[0].productList[0].amount, confirmOrderData!!.shopList[0].productList[0].productAliasId,
                type, logisticsType)
    }

    var confirmOrderData: ConfirmOrderData? = null
    var addressId: Int = 0
    override fun setUpHWSwitch() {
        setSwitchHW(false)
    }


    /**
     * Receives a DefaultAddress posted on GenApp.bus and makes it the delivery address; the id is
     * forced with !!.
     */
    @Subscribe
    fun onAddressEvent(event: DefaultAddress) {
        addressId = event.id!!
        findViewById<TextView>(R.id.tv_receiver_name).text = String.format(getString(R.string.receiver_name_value), event.name)
        findViewById<TextView>(R.id.tv_phone).text = event.phone
        findViewById<TextView>(R.id.tv_address).text = String.format(getString(R.string.address_value), event.province + event.city + event.area + event.address)
        findViewById<RelativeLayout>(R.id.rl_no_address).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
    }

    var comboPrepare: PrepareOrderVo? = null
    var comboPrepareOrderBody: ComboPrepareOrderBody? = null
    /**
     * Filled in prepareComboOrderSuccess with one entry of quantity 1 per SKU.
     */
    var comboSkuItems: MutableList<ComboPrepareSkuItems> = ArrayList()

    /**
     * Filled from the skuItemStr extra in prepareOrPre and read by the combo branch of toAddOrder.
     */
    var ckageList1 = ComboPrepareOrderBody()
    var shopCoupons: MutableList<MerchantCouponItem> = ArrayList()

    /**
     * Type 4 is checked as type 3, matching prepareOrderPresenter.
     */
    fun permissionCheck() {
        mPresenter.permissionCheck(if (type == 4) 3 else type)
    }

    lateinit var confirmOrderAdapter: ConfirmOrderShopAdapter
    var platCoupons: MutableList<PlatCouponItem> = ArrayList()
    var merchantList: MutableList<PrepareMerchantSkuItems> = ArrayList()
    var totalPrice: BigDecimal = BigDecimal.ZERO
    var totalShowPrice: BigDecimal = BigDecimal.ZERO
    var totalPoint: BigDecimal = BigDecimal.ZERO

    /**
     * Per-merchant freight in server order, filled by the prepare callbacks and read at index 0
     * whenever pickup mode is on.
     */
    var logisticsPrice: MutableList<Double> = ArrayList()

    /**
     * Unregisters from the bus registered in initViews, so events are not delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data and is ignored, so any earlier pickup point stays.
        if (data == null) {
            return
        } else {
            when (requestCode) {
                7256 -> {
                    lift = data.getParcelableExtra<SinceLiftBean>("sincelift")

                    // Joins province, city and area with single spaces before the street address.
                    // Example: A, B, C and "1 Road" give "A B C 1 Road", which is shown in the
                    // adapter.
                    var bh = "${lift!!.province} " + "${lift!!.city} " + "${lift!!.area} " + lift!!.address

                    this.confirmOrderAdapter.setLift(bh)
                }
            }
        }
    }
}
