/*
 * Shows one order's detail screen and runs its actions: paying, cancelling, confirming receipt,
 * sharing, viewing logistics and opening follow-up pages. initViews reads the order and pay ids
 * from the launching intent, and the injected presenter fetches the detail, user info and
 * logistics, returning results through the callbacks here. getOrderDetailSuccess sets orderStatus,
 * orderType, payPrice, logisticsCode, lift and shareCodeData, and onClick, judgeOrderState and the
 * payment paths later read them, so most actions assume a detail load has already arrived. Paying
 * stores the chosen payType, and onPrePay then branches on it: it finishes a balance payment at
 * once, runs an Alipay task on a worker thread that reports back through mHandler, or starts a
 * WeChat payment whose result arrives as a bus event. Both countdown timers share the one
 * mDisposable slot, which cancel() disposes.
 */
package cn.garberio.yimancang.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.core.toDouble2
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.alert.AlertHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.carwash.model.pay.WxPayUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CouponDto
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.LogisticsData
import cn.garberio.yimancang.pojo.LogisticsVo
import cn.garberio.yimancang.pojo.OrderDetailData
import cn.garberio.yimancang.pojo.OrderDetailVo
import cn.garberio.yimancang.pojo.OrdersDetailOrders
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.pojo.ShareCodeData
import cn.garberio.yimancang.pojo.ShareCodePostVo
import cn.garberio.yimancang.ui.adapter.OrderDetailAdapter
import cn.garberio.yimancang.ui.mvpview.OrderDetailMvpView
import cn.garberio.yimancang.ui.presenter.OrderDetailPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.DateFormatter
import cn.garberio.yimancang.utils.ShowDialogIntegration
import cn.garberio.yimancang.widget.PayResult
import cn.garberio.yimancang.wxapi.WxPayCallBack
import cn.garberio.zcyj.core.ext.doubleValue
import cn.garberio.zcyj.ui.utils.ZXingUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.greenrobot.eventbus.Subscribe

/**
 * ARouter can open this screen by the path below; initViews calls ARouter's inject on it.
 */
@Route(path = "/app/orderDetail")
class OrderDetailActivity : BaseActivity(), OrderDetailMvpView {
    /**
     * Filled by Dagger in onActivityInject, which must run before any presenter call here.
     */
    @Inject
    lateinit var mPresenter: OrderDetailPresenter
    /**
     * Built in initViews while orderStatus is still 0; getOrderDetailSuccess later sets its
     * orderStatus and notifies it.
     */
    lateinit var orderDetailAdapter: OrderDetailAdapter
    /**
     * Status of the first order. It stays 0 until a detail load sets it, and that load also saves
     * it to preferences under "orderStatus". judgeOrderState lists the values it handles.
     */
    var orderStatus = 0
    /**
     * Type of the first order, set on each detail load. It is sent with toPay, and paySuccess
     * turns 3 into confirmAd 1.
     */
    var orderType = 0
    /**
     * Method chosen in the pay dialog. onPrePay treats 0 as the card balance, 1 as Alipay and 2 as
     * WeChat Pay.
     */
    var payType = 0
    /**
     * Passed to the adapter in initViews. Each detail load clears and refills this same list and
     * then calls notifyDataSetChanged, instead of assigning a new list.
     */
    var orderList: MutableList<OrdersDetailOrders> = ArrayList()
    /**
     * Built with a string template, so a missing extra becomes the four-letter text "null", which
     * passes the isNotEmpty checks in onClick.
     */
    var orderId = ""
    var payId = ""
    /**
     * Kept from the last load whose payPrice was non-null, and shown as the amount in the pay
     * dialog.
     */
    var payPrice = BigDecimal.ZERO
    /**
     * Balance from the latest user-info reply, handed to the pay dialog.
     */
    var mUserMoney = BigDecimal.ZERO
    /**
     * Share code cached after the first successful fetch; empty means none has been fetched yet,
     * and the share button reuses a non-empty code without asking the server again.
     */
    var code = ""
    /**
     * Starts from the "logistics_code" extra and is replaced by the detail's logisticCode whenever
     * that is non-null. Both logistics entries do nothing while it is null or empty.
     */
    private var logisticsCode: String? = ""
    /**
     * Pickup location for MapActivity, set only for pickup orders. lat and lng stay ZERO when the
     * order lacks them.
     */
    var merchantAddress = ""
    var merchantId = -1
    var merchantName = ""
    var merchantLogo = ""
    var lat = BigDecimal.ZERO
    var lng = BigDecimal.ZERO
    /**
     * 0 for express delivery and 1 for pickup, taken from logisticsType on each load before
     * judgeOrderState reads it.
     */
    var lift = 0
    /**
     * User level from user info. toCharge opens TopUpActivity for 0 and VipTopUpActivity for any
     * other value.
     */
    var mLevel = 0
    /**
     * Nonzero marks a pending top-up. While it is set, onResume skips the user-info fetch.
     * getUserInfoSuccess opens the top-up page and clears it.
     */
    var mToCharge = 0
    /**
     * Merchant and platform coupon totals, reset and summed again on every detail load.
     */
    var couponPrice = 0.0
    var platPrice = 0.0
    /**
     * Holds the most recently started countdown; cancel() disposes only what this slot holds.
     */
    var mDisposable: Disposable? = null
    /**
     * Built only for group orders (status 20). While it is null and no code is cached, the share
     * button shows the failure toast.
     */
    var shareCodeData: ShareCodeData? = null
    /**
     * End of the group window in milliseconds, since intervalGroup compares it with
     * System.currentTimeMillis.
     */
    var groupEndTime = 0L
    /**
     * Carries the Alipay result from the payment thread back to the main thread. The no-argument
     * Handler binds to the looper of the thread that builds the activity, which is the main
     * thread. Every message is treated as a pay result, whatever its what value.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The message object is the map returned by payV2, cast unchecked to string keys and
            // values.
            val payResult = PayResult(msg.obj as Map<String, String?>)
            payResult.result
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // paySuccess opens the success page and closes this one.
                paySuccess()
            } else {
                ToastUtil.showShort("支付失败")
            }
        }
    }
    /**
     * api serves the share dialog and msgApi serves payments; initViews creates both before any
     * click can use them.
     */
    private var api: IWXAPI? = null
    private var msgApi: IWXAPI? = null

    /**
     * Presenter reply to getShareCode. A non-null str replaces code; a null one keeps whatever
     * code held. The dialog appears only when code is non-empty and the clipboard copy succeeds;
     * every other path ends in the failure toast.
     */
    override fun getShareCodeSuccess(shareCodePostVo: ShareCodePostVo) {
        shareCodePostVo.data?.str?.let { code = it }
        if (code.isNotEmpty()) {
            // CopyClipboard returns false on failure, which drops through to the toast below.
            val b = ClipboardUtil.CopyClipboard(this@OrderDetailActivity, code)
            if (b) {
                Log.d("share code", "SHARE CODE:$code")
                ShowDialogIntegration.showShareWxDialog(
                        this@OrderDetailActivity,
                        code,
                        api!!,
                        "商品分享码已复制，快去发送给小伙伴吧"
                )
                // Returning here skips the failure toast that every other path reaches.
                return
            }
        }
        ToastUtil.showShort("商品分享码获取失败！")
    }

    /**
     * Shows the text and time of the last entry in traces; a null traces list sets both texts to
     * null.
     */
    override fun onLogisticsData(logisticsData: LogisticsData) {
        tv_logicstics_context.text = logisticsData.traces?.last()?.acceptStation
        tv_logicstics_time.text = logisticsData.traces?.last()?.acceptTime
    }

    /**
     * A null reply gets a fixed message and any other shows the server's message; the time row is
     * hidden in both cases.
     */
    override fun onLogisticsError(logisticsVo: LogisticsVo?) {
        if (logisticsVo == null) {
            tv_logicstics_context.text = "物流信息未更新"
        } else {
            tv_logicstics_context.text = logisticsVo.message
        }
        tv_logicstics_time.visibility = View.GONE
    }

    /**
     * The !! calls make a reply without data, level or money throw. The level and balance are
     * saved before the pending top-up check, so toCharge picks the right page.
     */
    override fun getUserInfoSuccess(loginVo: LoginVo) {
        mLevel = loginVo.data!!.level!!
        mUserMoney = loginVo.data!!.money!!
        //去充值
        if (mToCharge != 0) {
            toCharge()
            mToCharge = 0
        }
    }

    override fun getContentViewId() = R.layout.activity_order_detail

    override fun setUpHWSwitch() {
        setSwitchHW(false)
    }

    /**
     * Creates and registers the payment API object; initViews calls this first so msgApi exists
     * before onPrePay can use it.
     */
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        msgApi?.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Presenter reply to toPay. Code 10101 with balance payment offers a top-up, and code 200
     * starts payment by payType. Any other code, a null code, or 10101 with another payType does
     * nothing. For example, code 200 with payType 1 starts the Alipay thread.
     */
    @Throws(IOException::class)
    override fun onPrePay(postVo: PostVo) {
        Log.d("toPay", "code : ${postVo.code}")
        if (postVo.code != null && postVo.code == 10101) {
            if (payType == 0) {
                AlertHelper.showTipBtnDialog(
                        this,
                        "购物卡余额不足，请先充值",
                        "去充值",
                        "取消",
                        DialogInterface.OnClickListener { dialog, which ->
                            AlertHelper.dismissTipDialog()
                            // Setting the flag before the fetch makes getUserInfoSuccess call
                            // toCharge once the balance arrives.
                            mToCharge = 1
                            mPresenter.getUserInfo()
                        },
                        DialogInterface.OnClickListener { dialog, which ->
                            AlertHelper.dismissTipDialog()
                        }
                )
            }
        } else if (postVo.code != null && postVo.code == 200) {
            when (payType) {
                // For the balance method a 200 reply goes straight to paySuccess, with no SDK
                // step.
                0 -> paySuccess()
                1 -> { //Alipay
                    // payV2 waits for the Alipay flow to finish, so it runs on a new thread and
                    // sends its result to mHandler.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@OrderDetailActivity)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(postVo.data, true)
                        Log.i("msp", result.toString())
                        val msg = Message()
                        // Marks the message with SDK_PAY_FLAG; handleMessage does not read this
                        // value.
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    Thread(payRunnable).start()
                }
                2 //wxPay
                -> {
                    // Needs msgApi from initWxPay and non-null data. The outcome arrives later
                    // through onWxPayBack.
                    WxPayUtil.doWxPay(msgApi!!, postVo.data!!)
                }
            }
        }
    }

    /**
     * Receives WxPayCallBack events from GenApp.bus, on which initViews registers and from which
     * onDestroy unregisters. Only type 0 counts as success; other types are ignored without a
     * message.
     */
    @Subscribe
    fun onWxPayBack(wxPayCallBack: WxPayCallBack) {
        if (wxPayCallBack.type == 0) {
            ToastUtil.showShort("支付成功")
            paySuccess()
        }
    }

    /**
     * Runs initWxPay first, registers on the bus, reads the ids and flags from the intent extras,
     * builds the list and adapter, and sends every button to onClick. Extras must be present
     * because of the !! below.
     */
    override fun initViews() {
        initWxPay()
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        ARouter.getInstance().inject(this)
        ofLoadingArea(nsv)
        GenApp.bus.register(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val bundle: Bundle = intent.extras!!
        orderId = "${bundle.getString("orderId")}"
        payId = "${bundle.getString("payId")}"
        // A nonzero "to_charge" extra shows the top-up prompt at once. Confirming fetches user
        // info, whose reply sees the flag and opens the top-up page. Cancelling leaves the flag
        // set, so onResume keeps skipping the fetch.
        mToCharge = bundle.getInt("to_charge", 0)
        if (mToCharge != 0)
            AlertHelper.showTipBtnDialog(
                    this,
                    "购物卡余额不足，请先充值",
                    "去充值",
                    "取消",
                    DialogInterface.OnClickListener { dialog, which ->
                        AlertHelper.dismissTipDialog()
                        mPresenter.getUserInfo()
                    },
                    DialogInterface.OnClickListener { dialog, which ->
                        AlertHelper.dismissTipDialog()
                    }
            )
        // Only a starting value; getOrderDetailSuccess replaces it when the detail carries a
        // logisticCode.
        logisticsCode = intent.extras?.getString("logistics_code")
        // One column with vertical orientation, so items stack as a plain list.
        rv_order_detail.layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
        )
        // The list passed here is the one later refilled, and the status is updated on the adapter
        // after each load.
        orderDetailAdapter = OrderDetailAdapter(
                orderStatus,
                orderList,
                payId, orderId
        )
        rv_order_detail.adapter = orderDetailAdapter
        // Each of these views is sent to onClick, which picks a branch by comparing v with each
        // view.
        iv_back.setOnClickListener(this)
        row2_lift.setOnClickListener(this)
        tv_btn_cancel_order.setOnClickListener(this)
        tv_btn_remind.setOnClickListener(this)
        tv_btn_look_logistics.setOnClickListener(this)
        tv_btn_confirm.setOnClickListener(this)
        tv_btn_go_assess.setOnClickListener(this)
        tv_btn_share.setOnClickListener(this)
        tv_btn_delete_order.setOnClickListener(this)
        logicstics.setOnClickListener(this)
        tv_btn_go_pay.setOnClickListener(this)
        tv_btn_my_service.setOnClickListener(this)
        tv_btn_more_assess.setOnClickListener(this)
        tv_btn_more_unassess.setOnClickListener(this)
    }

    /**
     * Refreshes the level and balance on every resume unless a top-up is pending, in which case
     * the prompt's own fetch handles it.
     */
    override fun onResume() {
        super.onResume()
        if (mToCharge == 0)
            mPresenter.getUserInfo()
    }

    /**
     * The assess and "more" branches read orderList[0], so they need a loaded detail with at least
     * one order.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> {
                finish()
            }
            tv_btn_my_service -> {
                val bundle = Bundle()
                // The chat screen gets merchant_Id -1 instead of this order's merchantId.
                bundle.putInt("merchant_Id", -1)
                startActivity(tv_btn_my_service, ChatActivity::class.java, bundle)
            }
            row2_lift -> {
                // The coordinates are passed as BigDecimal text, so coordinates that were never
                // loaded arrive as "0".
                val intentData = Intent(this@OrderDetailActivity, MapActivity::class.java)
                val bundle = Bundle()
                bundle.putString("merchantAddress", merchantAddress)
                bundle.putString("lat", lat.toString())
                bundle.putString("lng", lng.toString())
                intentData.putExtras(bundle)
                startActivity(intentData)
            }
            tv_btn_cancel_order -> {
                // The dialog cancels through the presenter using payId; on success
                // cancelOrderSuccess closes this screen.
                ShowDialogIntegration.showCancelOrderDetailDialog(
                        this@OrderDetailActivity,
                        mPresenter,
                        payId
                )
            }
            tv_btn_remind -> {
                mPresenter.remainDelivery(orderId)
            }
            tv_btn_look_logistics -> {
                // Needs both a logistics code and an order id; otherwise the tap does nothing. The
                // logicstics row below opens the same screen with the same extras.
                if (!logisticsCode.isNullOrEmpty() && orderId.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("order_id", orderId)
                    bundle.putString("logistics_code", logisticsCode)
                    Log.d("logisticsCode:", logisticsCode)
                    startActivity(
                            v,
                            LogicsticsDetailActivity::class.java, bundle
                    )
                }
            }
            tv_btn_confirm -> {
                // The dialog confirms receipt through the presenter; confirmProductSuccess then
                // closes this screen.
                ShowDialogIntegration.showConfirmProductOrderDetailDialog(
                        this@OrderDetailActivity,
                        mPresenter,
                        orderId
                )
            }
            tv_btn_go_assess -> {
                // Passes the item count of the first order to the comment screen and closes this
                // one.
                val intent = Intent(this@OrderDetailActivity, CommentActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("size", orderList[0].orderItems!!.size)
                startActivity(intent)
                finish()
            }
            tv_btn_share -> {
                // A UID of 0 counts as signed out, so the user is sent to phone login first.
                if (GenApp.UID == 0) {
                    ToastUtil.showShort("请先进行登录操作")
                    startActivity(v, PhoneLoginActivity::class.java)
                    return
                }
                // The first tap on a group order fetches the code, and getShareCodeSuccess then
                // copies it and opens the dialog. Later taps reuse the cached code directly.
                if (code.length == 0 && shareCodeData != null) {
                    mPresenter.getShareCode(shareCodeData!!)
                } else {

                    if (code.isNotEmpty()) {

                        val b = ClipboardUtil.CopyClipboard(this@OrderDetailActivity, code)
                        if (b) {
                            ShowDialogIntegration.showShareWxDialog(
                                    this@OrderDetailActivity,
                                    code,
                                    api!!,
                                    "商品分享码已复制，快去发送给小伙伴吧"
                            )
                            return
                        }
                    }

                    ToastUtil.showShort("商品分享码获取失败！")

                }
            }
            tv_btn_delete_order -> {
                // The result is deleteOrderSuccess, which closes the screen.
                mPresenter.deleteOrder(orderId)
            }
            logicstics -> {
                if (!logisticsCode.isNullOrEmpty() && orderId.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("order_id", orderId)
                    bundle.putString("logistics_code", logisticsCode)
                    Log.d("logisticsCode:", logisticsCode)
                    startActivity(
                            v,
                            LogicsticsDetailActivity::class.java, bundle
                    )
                }
            }
            // The callback gets the pay id and the chosen method and pays. onPrePay branches on
            // payType, so the choice is stored before the pre-pay reply arrives. payPrice is
            // whatever the last detail load set, ZERO before any load.
            tv_btn_go_pay -> {
                ShowDialogIntegration.showToPayOrderDialog(
                        this@OrderDetailActivity,
                        payId,
                        payPrice.toString(),
                        mUserMoney,
                        { _, type ->
                            // 记录所选支付方式
                            payType = type
                            mPresenter.toPay(payId, type, orderType)
                        }
                )
            }
            tv_btn_more_assess -> {
                // Opens the product page that matches the first order's type: 1 snap, 2 cut, 3
                // group, and anything else the normal page. For example, type 2 opens
                // CutProductDetailActivity with the first item's productAliasId, bargainId and
                // showPrice. Types 1 and the default need merchantId to be non-null.
                val orderLists: OrdersDetailOrders = orderList[0]
                val intent = Intent()
                val bundleMoreAssess = Bundle()
                when (orderLists.type) {
                    1 //闪购
                    -> {
                        intent.setClass(this@OrderDetailActivity, SnapProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            // An order with no items still opens the page, only without the alias
                            // extra.
                            bundleMoreAssess.putString("aliasId", orderLists.orderItems!![0].productAliasId)
                        }
                        bundleMoreAssess.putInt("merchantId", orderLists.merchantId!!)
                        bundleMoreAssess.putInt("position", 4)
                    }
                    2 //砍价
                    -> {
                        intent.setClass(this@OrderDetailActivity, CutProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("productAliasId", orderLists.orderItems!![0].productAliasId)
                            // The bargain product id must be non-null once the order has items.
                            bundleMoreAssess.putInt("bargainId", orderLists.orderItems!![0].bargainProductId!!)
                            bundleMoreAssess.putString("showPrice", orderLists.orderItems!![0].pointPrice.toString())
                        }
                    }
                    3 //拼团
                    -> {
                        intent.setClass(this@OrderDetailActivity, GroupProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("productAliasId", orderLists.orderItems!![0].productAliasId)
                            // Group pages also get status 0, whether or not items exist.
                            bundleMoreAssess.putInt("groupProductId", orderLists.orderItems!![0].groupProductId!!)
                        }
                        bundleMoreAssess.putInt("status", 0)
                    }
                    else -> { //普通
                        intent.setClass(this@OrderDetailActivity, ProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("aliasId", orderLists.orderItems!![0].productAliasId)
                        }
                        bundleMoreAssess.putInt("merchantId", orderLists.merchantId!!)
                        bundleMoreAssess.putInt("position", 4)
                    }
                }
                intent.putExtras(bundleMoreAssess)
                startActivity(intent)
            }
            tv_btn_more_unassess -> {
                // Uses the same type-to-page mapping and the same extras as the reviewed-order
                // branch above.
                val orderLists: OrdersDetailOrders = orderList[0]
                val intent = Intent()
                val bundleMoreAssess = Bundle()
                when (orderLists.type) {
                    1 //闪购
                    -> {
                        intent.setClass(this@OrderDetailActivity, SnapProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty())
                            bundleMoreAssess.putString("aliasId", orderLists.orderItems!![0].productAliasId)
                        bundleMoreAssess.putInt("merchantId", orderLists.merchantId!!)
                        bundleMoreAssess.putInt("position", 4)
                    }
                    2 //砍价
                    -> {
                        intent.setClass(this@OrderDetailActivity, CutProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("productAliasId", orderLists.orderItems!![0].productAliasId)
                            bundleMoreAssess.putInt("bargainId", orderLists.orderItems!![0].bargainProductId!!)
                            bundleMoreAssess.putString("showPrice", orderLists.orderItems!![0].pointPrice.toString())
                        }
                    }
                    3 //拼团
                    -> {
                        intent.setClass(this@OrderDetailActivity, GroupProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("productAliasId", orderLists.orderItems!![0].productAliasId)
                            bundleMoreAssess.putInt("groupProductId", orderLists.orderItems!![0].groupProductId!!)
                        }
                        bundleMoreAssess.putInt("status", 0)
                    }
                    else -> { //普通
                        intent.setClass(this@OrderDetailActivity, ProductDetailActivity::class.java)
                        if (orderLists.orderItems != null && orderLists.orderItems!!.isNotEmpty()) {
                            bundleMoreAssess.putString("aliasId", orderLists.orderItems!![0].productAliasId)
                        }
                        bundleMoreAssess.putInt("merchantId", orderLists.merchantId!!)
                        bundleMoreAssess.putInt("position", 4)
                    }
                }
                intent.putExtras(bundleMoreAssess)
                startActivity(intent)
            }
        }
    }

    /**
     * Reloads the detail with the ids read in initViews. Each reply clears the countdown, refills
     * the list and redraws the screen.
     */
    override fun resumeViews() {
        mPresenter.getOrderDetail(orderId, payId)
    }

    override fun onActivityInject() {
        // The presenter must be injected before attachView, or the lateinit access would throw.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this as MvpView)
    }

    /**
     * Reached from a balance payment reply, an Alipay status of 9000 and a WeChat event of type 0.
     * Group orders (orderType 3) send confirmAd 1 and all others send -1.
     */
    override fun paySuccess() {
        val confirmAd = if (orderType == 3) 1 else -1
        startActivity(
                Intent(this@OrderDetailActivity, PaySuccessActivity::class.java)
                        .putExtra("confirmAd", confirmAd)
                        .putExtra("pay_id", payId)
                        .putExtra("order_id", orderId)
        )
        finish()
    }

    /**
     * The delete, confirm and cancel replies each show a toast and close the screen.
     */
    override fun deleteOrderSuccess() {
        ToastUtil.showShort("删除成功")
        finish()
    }

    override fun confirmProductSuccess() {
        ToastUtil.showShort("确认成功")
        finish()
    }

    override fun cancelOrderSuccess() {
        ToastUtil.showShort("取消成功")
        finish()
    }

    /**
     * Redraws the whole screen from one detail reply. In order, it stops the old countdown, reads
     * the status, starts the timers, fetches logistics, prepares sharing or redirects for status
     * 30, refills the list, writes prices and times, sums coupons, fills the delivery area,
     * applies judgeOrderState, and finally totals the adjust prices.
     */
    override fun getOrderDetailSuccess(orderDetailVo: OrderDetailVo) {
        // Stops a countdown from an earlier load before another one can start.
        cancel()
        val data: OrderDetailData?
        data = orderDetailVo.data
        // With no orders the previous status stays; a first load without orders keeps 0 and
        // reaches the !! below.
        if (data?.orders?.isNotEmpty() == true)
            orderStatus = data.orders!![0].status!!
        if (orderStatus == 0) {
            // Unpaid orders count down to an auto-cancel time, which is the config value in
            // minutes converted to milliseconds and added to createAt. With a config of 30 and
            // createAt 1,000,000, the limit is 30 × 60 × 1000 + 1,000,000 = 2,800,000. Type 1
            // orders read flash_cancel_time instead.
            if (data!!.orders!![0].type != 1) {
                val limitTime = GenApp.preferencesHelper
                        .getIntConfig("order_cancel_time") * 60 * 1000L + data.createAt!!
                // interval closes this screen once that time has passed.
                interval(limitTime, tv_limit_time)
            } else {
                val limitTime = GenApp.preferencesHelper
                        .getIntConfig("flash_cancel_time") * 60 * 1000L + data.createAt!!
                interval(limitTime, tv_limit_time)
            }
        }
        if (data?.orders?.isNotEmpty() == true && data.orders != null) {
            orderStatus = data.orders!![0].status!!
            // Stores the status in app preferences under "orderStatus" on every load that has
            // orders.
            GenApp.preferencesHelper.saveConfig("orderStatus", orderStatus)

        }

        // Only a non-empty code triggers the fetch; its reply goes to onLogisticsData or
        // onLogisticsError.
        if (data?.logisticCode != null) {
            logisticsCode = data.logisticCode
            if (!logisticsCode.isNullOrEmpty()) {
                mPresenter.fetchLogistics(logisticsCode!!, orderId)
            }
        }


        // Group orders count down to the first item's groupEndTime. An order without that field
        // gets no group timer.
        if (orderStatus == 20) {
            if (data?.orders?.isNotEmpty() == true && data.orders != null
                    && data.orders!![0].orderItems?.isNotEmpty() == true && data.orders!![0].orderItems != null) {

                if (data.orders!![0].orderItems!![0].groupEndTime != null) {
                    groupEndTime = data.orders!![0].orderItems!![0].groupEndTime!!
                    intervalGroup(groupEndTime, tv_left_spell_time_value)
                }
            }
        }

        // From here, data, orders, the first order and its type must all be non-null, or the !!
        // calls throw.
        val orders = data!!.orders
        orderType = orders!![0].type!!
        // Status 20 prepares the data for the share-code request from the first item of the first
        // order. This requires groupUserJoinId's item, name, cover, perPayPrice and pointPrice to be present.
        if (orderStatus == 20) {
            shareCodeData = ShareCodeData(
                    "${orders[0].orderItems!![0].groupUserJoinId}",
                    orders[0].orderItems!![0].productName!!,
                    orders[0].orderItems!![0].productCover!!,
                    5,
                    BigDecimal(orders[0].orderItems!![0].perPayPrice!!.toString()),
                    orders[0].orderItems!![0].pointPrice!!
            )
        } else if (orderStatus == 30) {
            // Status 30 swaps this activity's intent for one aimed at CutSuccessActivity, fills it
            // from the first item, starts it and finishes. The rest of the method still runs on
            // the closing screen.
            setIntent(Intent(this, CutSuccessActivity::class.java))
            intent.putExtra("bargainUserJoinId", "${orders[0].orderItems!![0].bargainUserJoinId}")
            intent.putExtra("productAliasId", orders[0].orderItems!![0].productAliasId)
            intent.putExtra(
                    "bargainProductId",
                    orders[0].orderItems!![0].bargainProductId as Serializable?
            )
            startActivity(intent)
            finish()
        }
        // Refilled in place so the adapter's list object stays the same.
        orderList.clear()
        orderList.addAll(orders)
        // The adapter's status must be set before notifying, so the rebound rows use the new
        // value.
        orderDetailAdapter.orderStatus = orderStatus
        orderDetailAdapter.notifyDataSetChanged()
//      tvAmountGoodsPrice
        tv_amount_goods_price.text =
                "${data.totalPoint.doubleValue()}e米+¥${data.totalPrice.toDouble2()}"

//      tvServiceFee
        tv_service_fee.text = "¥${data.adjustPrice.doubleValue()}"

        tv_freight.text = "¥${data.logisticsPrice.toDouble2()}"




        // The order price and the payment row below both show payPrice.
        tv_order_price.text = "¥${data.payPrice.doubleValue()}"
//      tvMeterDeduction
        tv_meter_deduction.text = "-${data.pointPrice.doubleValue()}e米"


//      tvMeterBalance
        tv_meter_balance.text = "-${orders[0].walletPrice.doubleValue()}元"

//      tvPlatformCoupons
        tv_platform_coupons.text = "-¥${data.platformDiscountPrice.toDouble2()}"

        tv_payment.text = "¥${data.payPrice.doubleValue()}"


        tv_num.text = "${data.quantity}"

        // Uses the raw BigDecimal text, not the rounding helpers used above.
        tv_product_price.text = "￥${data.totalPrice}"

        tv_postage.text = "+ ￥${data.logisticsPrice}"

        // This row is only ever made visible here, and only for a positive pointPrice.
        if (data.pointPrice != null && data.pointPrice!! > BigDecimal.ZERO) {
            rl_point.visibility = View.VISIBLE
            tv_point.text = "- ￥${data.pointPrice}"
        }

        tv_total_amount.text = String.format(
                getString(R.string.total_product_amout_value),
                data.quantity
        )
        // A null payPrice keeps the earlier payPrice, so the pay dialog shows the last known
        // amount.
        if (data.payPrice != null) {
            tv_subtotal_value.text = "小计：${data.payPrice}元"
            payPrice = data.payPrice!!
        }

        tv_order_no.text = data.orderId
        // createAt must be non-null here, as it is for the countdown above.
        tv_order_time.text = DateFormatter.getLongTime2(data.createAt!!)

        // Each timestamp row is filled for the statuses that show it, when its field is there. Any
        // nonzero status fills payAt. Status above 1 (except 20 and 30) shows consignAt, or "无"
        // without one. Status above 2 also fills signAt. A closed (100) order cancelled before
        // payment has neither, and its rows are hidden.
        if (orderStatus != 0 && data.payAt != null) {
            tv_pay_time.text = DateFormatter.getLongTime2(data.payAt)
        }

        if (orderStatus > 1 && orderStatus != 20 && orderStatus != 30) {
            if (data.consignAt != null) {
                tv_delivery_time.text = DateFormatter.getLongTime2(data.consignAt)
            } else {
                tv_delivery_time.text = "无"
            }
        }
        if (orderStatus > 2 && orderStatus != 20 && orderStatus != 30 && data.signAt != null) {
            tv_deal_time.text = DateFormatter.getLongTime2(data.signAt)
        }

        // The combined-order row appears only for an unpaid order whose first order has more than
        // one item.
        if (orderStatus == 0 && orders[0].orderItems!!.size > 1) {
            rl_combine_order.visibility = View.VISIBLE
        }

        // Sums the coupon discounts over the items of the first order, anew on each load. Every
        // item must carry a couponDto with both prices non-null. For example, platform discounts of
        // 1.50 and 2.00 give "- ￥3.50".
        platPrice = 0.0
        couponPrice = 0.0
        // The running totals are Doubles turned back into BigDecimal on each step, so the sum
        // passes through binary floating point before the two-decimal formatting below.
        for (i in 0 until orders[0].orderItems!!.size) {
            val couponDto: CouponDto =
                    orders[0].orderItems!![i].couponDto!!
            if (couponDto.platformDiscountPrice!! > BigDecimal.ZERO) {
                rl_platform_coupon.visibility = View.VISIBLE
                platPrice =
                        couponDto.platformDiscountPrice!!.add(BigDecimal(platPrice)).toDouble()
            }
            if (couponDto.merchantDiscountPrice!! > BigDecimal.ZERO) {
                rl_shop_coupon.visibility = View.VISIBLE
                couponPrice =
                        couponDto.merchantDiscountPrice!!.add(BigDecimal(couponPrice)).toDouble()
            }
        }
        // Both texts are always written, but their rows become visible only when some item had a
        // positive discount.
        tv_platform_coupon.text = String.format("- ￥%.2f", platPrice)
        tv_shop_coupon.text = String.format("- ￥%.2f", couponPrice)
        // merchantId must be non-null; merchantName falls back to the text "null" through the
        // template.
        merchantId = orders[0].merchantId!!
        merchantName = "${orders[0].merchantName}"
        // logisticsType 0 is express delivery and 1 is store pickup. Any other value leaves lift
        // and both address areas as they were.
        when (orders[0].logisticsType) {
            0 -> { //快递配送
                lift = 0
                row2_receiver.visibility = View.VISIBLE
                tv_receiver_name.text = String.format(
                        getString(R.string.receiver_name_value),
                        data.receiveName
                )
                tv_phone.text = data.receivePhone
                tv_address.text = String.format(
                        getString(R.string.address_value),
                        "${data.receiveProvince}${data.receiveCity}${data.receiveArea}${data.receiveAddress}"
                )
            }
            1 -> { //到店自提
                lift = 1
                // Pickup hides the receiver and logistics rows and shows the store address, the
                // order id as a coupon code, and a QR image.
                row2_lift.visibility = View.VISIBLE
                row2_receiver.visibility = View.GONE
                logicstics.visibility = View.GONE
                tv_lift_address_value.text = String.format(
                        getString(R.string.lift_address_value),
                        orders[0].merchantAddress
                )
                merchantAddress = "${orders[0].merchantAddress}"
                if (orders[0].lat != null) {
                    lat = orders[0].lat!!
                }
                if (orders[0].lng != null) {
                    lng = orders[0].lng!!
                }
                tv_code.text = "券码：${orders[0].orderId}"
                // Encodes qrUrl into a 600 by 600 bitmap; a missing qrUrl is encoded as the text
                // "null".
                val bitmap: Bitmap = ZXingUtils.createQRImage("${orders[0].qrUrl}", 600, 600)
                iv_code_icon.setImageBitmap(bitmap)
                // A pickup code shows as usable only in status 1 or 2, and as unusable in every
                // other status.
                if (orderStatus == 1 || orderStatus == 2) {
                    tv_status.text = "待使用"
                    rl_content.setBackgroundResource(R.mipmap.icon_since_lift_code_bg)
                } else {
                    tv_status.text = "不能使用"
                    rl_content.setBackgroundResource(R.mipmap.icon_since_unlift_code_bg)
                }
            }
        }
        // Runs after lift is set above, because several branches pick views by lift.
        judgeOrderState(orderStatus)

        // Sums adjustPrice over every order in the reply and skips nulls. For example, 2.5, null
        // and 1 give 3.5, shown as "￥3.5".
        var totalAdjustPrice = BigDecimal.ZERO
        for (order in orders) {
            val tmpAdjust = order.adjustPrice
            tmpAdjust?.let {
                totalAdjustPrice = totalAdjustPrice.add(tmpAdjust)
            }
        }
        tv_adjustPrice_price.text = "￥" + totalAdjustPrice.toDouble()
    }

    /**
     * Shows or hides rows and buttons for the given status and for lift, which must already be
     * set. It mostly switches views in one direction only. Any status not listed, such as 30,
     * falls to the else branch and gets the unpaid layout.
     */
    private fun judgeOrderState(orderStatus: Int) {
        when (orderStatus) { // 0待付款 1待发货 2待收货 10待评价 11订单完成 20拼团 100交易关闭
            0 -> {
                rl_pay_time.visibility = View.GONE
                rl_delivery_time.visibility = View.GONE
                rl_deal_time.visibility = View.GONE

                tv_btn_go_pay.visibility = View.VISIBLE
                tv_btn_cancel_order.visibility = View.VISIBLE
            }
            1 -> {
                pd_top_imag.setImageResource(R.mipmap.detail_pic_undeliver)
                rl_delivery_time.visibility = View.GONE
                rl_deal_time.visibility = View.GONE
                // Express orders promise shipping and offer a reminder; pickup orders hide both
                // the promise text and the reminder button.
                if (lift == 0) {
                    pd_top_title.text = "等待卖家发货"
                    tv_limit_time.text = "承诺48小时内必定发货"
                    tv_btn_remind.visibility = View.VISIBLE
                } else {
                    pd_top_title.text = "等待买家自提"
                    tv_limit_time.visibility = View.GONE
                    tv_btn_remind.visibility = View.GONE
                }
            }

            10 -> {
                pd_top_title.text = "交易成功"
                tv_limit_time.visibility = View.GONE
                pd_top_imag.setImageResource(R.mipmap.detail_pic_unassess)
                if (lift == 0) {
                    row2_receiver.visibility = View.VISIBLE
                    // For status 10 the logistics row appears only when a logistics code exists.
                    if (!logisticsCode.isNullOrEmpty()) {
                        logicstics.visibility = View.VISIBLE
                    }
                } else {
                    row2_lift.visibility = View.VISIBLE
                    logicstics.visibility = View.GONE
                }
                tv_btn_go_assess.visibility = View.VISIBLE
                tv_btn_more_unassess.visibility = View.VISIBLE
            }

            2 //待收货
            -> {
                if (lift == 0) { // 快递
                    pd_top_title.text = "等待收货"
                    tv_limit_time.text = "卖家已发货"
                    pd_top_imag.setImageResource(R.mipmap.detail_pic_unreceive)
                    logicstics.visibility = View.VISIBLE
                    row2_receiver.visibility = View.VISIBLE
                    rl_deal_time.visibility = View.GONE
                    tv_btn_confirm.visibility = View.VISIBLE
                    tv_btn_look_logistics.visibility = View.VISIBLE
                } else {
                    pd_top_title.text = "等待买家自提"
                    tv_limit_time.visibility = View.GONE
                    pd_top_imag.setImageResource(R.mipmap.detail_pic_group)
                    row2_lift.visibility = View.VISIBLE
                    rl_delivery_time.visibility = View.GONE
                    rl_deal_time.visibility = View.GONE
                    // For pickup, the same confirm button is relabelled and confirms pickup.
                    tv_btn_confirm.text = "确认自提"
                    tv_btn_confirm.visibility = View.VISIBLE
                    tv_btn_remind.visibility = View.GONE
                }
            }
            20 //拼团
            -> {
                pd_top_imag.setImageResource(R.mipmap.detail_pic_group)
                pd_top_title.text = "付款成功"
                tv_limit_time.text = "等待满足拼团人数之后可发货"
                // intervalGroup hides this view again once the group end time passes.
                tv_left_spell_time_value.visibility = View.VISIBLE
                if (lift == 0) {
                    row2_receiver.visibility = View.VISIBLE
                } else {
                    row2_lift.visibility = View.VISIBLE
                }

                rl_delivery_time.visibility = View.GONE
                rl_deal_time.visibility = View.GONE
                tv_btn_share.visibility = View.VISIBLE
            }
            100 //交易关闭
            -> {
                pd_top_title.text = "交易关闭"
                tv_limit_time.visibility = View.GONE
                pd_top_imag.setImageResource(R.mipmap.detail_pic_close)
                if (lift == 0) {
                    row2_receiver.visibility = View.VISIBLE
                    logicstics.visibility = View.VISIBLE
                } else {
                    row2_lift.visibility = View.VISIBLE
                }
                rl_pay_time.visibility = View.GONE
                rl_delivery_time.visibility = View.GONE
                rl_deal_time.visibility = View.GONE
                tv_btn_more_assess.visibility = View.VISIBLE
                // Closed orders show "more" and hide delete, and so does status 11 below.
                tv_btn_delete_order.visibility = View.GONE
            }
            11 //订单完成
            -> {
                pd_top_title.text = "交易成功"
                tv_limit_time.visibility = View.GONE
                pd_top_imag.setImageResource(R.mipmap.detail_pic_unassess)
                if (lift == 0) { // 快递
                    row2_receiver.visibility = View.VISIBLE
                    logicstics.visibility = View.VISIBLE
                } else { //自提
                    row2_lift.visibility = View.VISIBLE
                }
                tv_btn_more_assess.visibility = View.VISIBLE
                tv_btn_delete_order.visibility = View.GONE
            }
            else -> {
                rl_pay_time.visibility = View.GONE
                rl_delivery_time.visibility = View.GONE
                rl_deal_time.visibility = View.GONE

                tv_btn_go_pay.visibility = View.VISIBLE
                tv_btn_cancel_order.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ticks every 10 ms on the main thread and writes the time left into view through
     * limit_time_value. When the end time passes, it cancels and closes the screen. An end time of
     * 0 only cancels the current countdown and starts nothing. An error starts the countdown
     * again.
     */
    fun interval(offerEndTime: Long, view: TextView) {
        if (offerEndTime == 0L) {
            cancel()
            return
        }
        // Observable.interval ticks on RxJava's computation scheduler, and observeOn moves each
        // tick to the main thread so it can touch views.
        mDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(tick: Long) {
                        //timeTick次数
                        if (offerEndTime - System.currentTimeMillis() <= 0) {
                            cancel()
                            finish()
                        }
                        view.text = String.format(
                                resources.getString(R.string.limit_time_value),
                                DateFormatter.getStringByTime(offerEndTime)
                        )
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable?) {
                        // On an error, the same countdown restarts with the same end time and
                        // view.
                        interval(offerEndTime, view)
                        //失败后重新调用
                    }
                })
    }

    /**
     * Works like interval, except that when the end time passes it hides view and keeps the screen
     * open, and it formats the text with left_spell_time_value.
     */
    fun intervalGroup(offerEndTime: Long, view: TextView) {
        if (offerEndTime == 0L) {
            cancel()
            return
        }
        mDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(tick: Long) {
                        //timeTick次数
                        if (offerEndTime - System.currentTimeMillis() <= 0) {
                            view.visibility = View.GONE
                            cancel()
                        }
                        view.text = String.format(
                                resources.getString(R.string.left_spell_time_value),
                                DateFormatter.getStringByTime(offerEndTime)
                        )

                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable?) {
                        interval(offerEndTime, view)
                        //失败后重新调用
                    }
                })
    }

    /**
     * 取消订阅
     */
    fun cancel() {
        // Disposes the subscription held in mDisposable if there is one and it is still live;
        // later calls find it disposed and do nothing.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                Log.e("mDisposable", "---定时器取消---")
            }
        }
    }

    /**
     * Leaves the bus and stops the countdown so that no more ticks write to this screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
        cancel()
    }

    /**
     * Called from getUserInfoSuccess before mToCharge is cleared, so the bundle carries the
     * nonzero flag. The go-pay button is passed as the view for the startActivity helper.
     */
    fun toCharge() {
        val bundle = Bundle()
        bundle.putInt("to_charge", mToCharge)
        //普通充值
        if (mLevel == 0)
            startActivity(
                    tv_btn_go_pay,
                    TopUpActivity::class.java,
                    bundle
            )
        else
        //vip充值
            startActivity(
                    tv_btn_go_pay,
                    VipTopUpActivity::class.java,
                    bundle
            )
    }

    companion object {
        /**
         * Set as the what of each Alipay result message.
         */
        var SDK_PAY_FLAG = 9000
    }
}
