/*
 * Lets the user pick a top-up option and pay for it with Alipay or WeChat Pay. The flow is a chain
 * of presenter calls and callbacks: confirm sends addPointOrder, addPointOrderSuccess sends toPay
 * with the returned payId, and paySuccess(PostVo) hands the returned order data to the chosen
 * payment SDK. Alipay's result comes back through mHandler and WeChat's through an event-bus
 * WxPayCallBack. Both end in paySuccess(), which closes the screen, and payType is the state every
 * step reads.
 */
package cn.garberio.yimancang.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.carwash.model.pay.WxPayUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.CooperativeConfigData
import cn.garberio.yimancang.pojo.CooperativeConfigVo
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.adapter.ChargeAdapter
import cn.garberio.yimancang.ui.mvpview.VipTopUpMvpView
import cn.garberio.yimancang.ui.presenter.VipTopUpPresenter
import cn.garberio.yimancang.widget.PayResult
import cn.garberio.yimancang.wxapi.WxPayCallBack

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_vip_top_up.*

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

/**
 * VIP充值（购买或续费会员卡）
 */
class VipTopUpActivity : BaseActivity(), VipTopUpMvpView {

    var payType: Int = 1       //付款方式   1支付宝   2微信
    var mToCharge: Int = 0     //充值成功后：0跳转充值成功页面，其他直接关闭当前页面
    /**
     * Shared with mAdapter. The entry whose isChecked is true is the option that gets ordered.
     */
    val chargeList = ArrayList<CooperativeConfigData>()
    lateinit var mAdapter: ChargeAdapter
    /**
     * Created in initViews; the WeChat path in paySuccess(PostVo) passes it to WxPayUtil.
     */
    private var msgApi: IWXAPI? = null

    @Inject
    lateinit var mPresenter: VipTopUpPresenter

    override fun getContentViewId(): Int = R.layout.activity_vip_top_up

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Read once here from the "to_charge" extra. An absent extra gives 0, so a successful
        // payment then opens TopupSuccessActivity.
        mToCharge = intent.extras?.getInt("to_charge", 0) ?: 0
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        msgApi?.registerApp("YOUR_WECHAT_APP_ID")
        // Registration lets onWxPayBack receive WxPayCallBack events. onDestroy unregisters, so
        // the two calls must stay paired.
        GenApp.bus.register(this)

        ofLoadingArea(ll_content)
        rv_charge.layoutManager = LinearLayoutManager(this)
        mAdapter = ChargeAdapter(chargeList)
        rv_charge.adapter = mAdapter

        iv_back.setOnClickListener(this)
        rl_zfb.setOnClickListener(this)
        rl_wechat.setOnClickListener(this)
        tv_btn_confirm_topup.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        cb_zfb.isChecked = true
        cb_wechat.isChecked = false

        mPresenter.getUserInfo()
        mPresenter.getConfig()
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            rl_zfb -> {
                cb_zfb.isChecked = true
                cb_wechat.isChecked = false
                payType = 1
            }
            rl_wechat -> {
                cb_zfb.isChecked = false
                cb_wechat.isChecked = true
                payType = 2
            }
            tv_btn_confirm_topup -> {
                // getConfigSuccess pre-checks the first option, so this normally finds one. An
                // empty config list or an option without an id falls through to the toast instead
                // of creating an order.
                val data = chargeList.firstOrNull { it.isChecked }
                if (data?.id != null) {
                    // Both values are sent as strings. For example, option id 12 with WeChat
                    // selected is sent as "12" and "2".
                    mPresenter.addPointOrder(data.id.toString(), payType.toString())
                } else {
                    ToastUtil.showShort("请选择充值额度")
                }
            }
            tv_right -> startActivity(Intent(this, TopUpDetailActivity::class.java))
        }
    }

    override fun getUserInfoSuccess(it: LoginVo) {
        tv_user_name.text = it.data?.nickname
        tv_point.text = String.format(getString(R.string.my_integral_num), it.data?.point ?: 0)
    }

    override fun getConfigSuccess(it: CooperativeConfigVo) {
        chargeList.clear()
        it.data?.let { chargeList.addAll(it) }
        // With an empty list nothing is checked, and confirm only shows a toast.
        if (chargeList.isNotEmpty()) {
            chargeList[0].isChecked = true
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun addPointOrderSuccess(it: PayVo) {
        // The payType passed here is the field's current value. paySuccess(PostVo) reads the field
        // again to choose the SDK.
        mPresenter.toPay(it.data!!.payId!!, payType)
    }

    override fun paySuccess(it: PostVo) {
        if (payType == 1) {
            // payV2 blocks until the payment ends, so it runs on its own thread and hands the
            // result to mHandler on the main thread.
            Thread(Runnable {
                val result = PayTask(this@VipTopUpActivity).payV2(it.data, true)
                Log.i("msp", result.toString())
                val msg = Message()
                // handleMessage never checks what, so every message on mHandler is taken to carry
                // an Alipay result map.
                msg.what = 9000
                msg.obj = result
                mHandler.sendMessage(msg)
            }).start()
        } else if (payType == 2) {
            // The WeChat result does not return here. It arrives later as a WxPayCallBack through
            // onWxPayBack.
            WxPayUtil.doWxPay(msgApi!!, it.data!!)
        }
    }

    //微信支付回调
    @Subscribe
    fun onWxPayBack(it: WxPayCallBack) {
        // Only type 0 counts as success. Any other type is dropped without a message to the user.
        if (it.type == 0) {
            paySuccess()
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views and start activities.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg.obj as Map<String, String>)
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                paySuccess()
            } else {
                ToastUtil.showShort("支付失败")
            }
        }
    }

    /**
     * Both payment paths end here. With mToCharge 0 the success screen opens first; with any other
     * value, for example 1, this screen just closes.
     */
    fun paySuccess() {
        ToastUtil.showShort("充值成功")
        if (mToCharge == 0) {
            startActivity(Intent(this, TopupSuccessActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews, so the bus stops delivering events to a
        // finished activity.
        GenApp.bus.unregister(this)
    }
}
