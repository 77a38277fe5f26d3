/*
 * Lets a manager top up a balance by Alipay (payType 1) or WeChat (payType 2). The top-up button
 * checks the typed amount and calls rechargePointMoney with it, the intent's type and payType.
 * addOrderSuccess passes the returned payId to toPay. paySuccess hands the returned data to the
 * Alipay SDK on a worker thread, or to WxPayUtil. Alipay results return to the main thread through
 * mHandler, which shows a toast and closes the screen.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.carwash.model.pay.WxPayUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.PayVo
import cn.garberio.yimancang.pojo.PostVo
import cn.garberio.yimancang.ui.mvpview.ManagerTopUpMvpView
import cn.garberio.yimancang.ui.presenter.ManagerTopUpPresenter
import cn.garberio.yimancang.widget.PayResult

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_manager_top_up.*

import java.io.IOException
import java.math.BigDecimal

import javax.inject.Inject

/**
 *充值
 */
class ManagerTopUpActivity : BaseActivity(), ManagerTopUpMvpView{
    override fun rechargePointMoneySuccess() {
    }

    /**
     * Reads payType when this callback runs, so the method chosen at that moment is used. A
     * missing data or payId throws.
     */
    override fun addOrderSuccess(it: PayVo) {
        mPresenter.toPay(it.data!!.payId!!, payType)
    }

    override fun getContentViewId(): Int = R.layout.activity_manager_top_up
    /**
     * Taken from the "type" extra, 0 when absent, and passed unchanged to rechargePointMoney.
     */
    private var type:Int = 0
    // 充值（1:支付宝，2：微信））
    private var payType: Int = 1

    @Inject
    lateinit var mPresenter: ManagerTopUpPresenter
    /**
     * Injection must come before attachView, because mPresenter is lateinit until inject fills it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Runs before the listeners are set, so msgApi exists before any WeChat payment.
        initWxPay()
        type = intent.getIntExtra("type",0)
        iv_back.setOnClickListener(this)
        tv_withdrawal_history.setOnClickListener(this)
        tv_btn_withdrawal.setOnClickListener(this)
        rl_zfb.setOnClickListener(this)
        rl_wechat.setOnClickListener(this)
        tv_transfer.setOnClickListener(this)
        // Preselects Alipay to match payType's starting value of 1.
        cb_zfb.isChecked = true
        cb_wechat.isChecked = false
    }

    override fun onClick(v: View?) {
        when(v!!) {
            iv_back -> finish()
            // Each row sets both checkboxes, so exactly one stays checked and payType follows it.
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
            tv_btn_withdrawal ->{
                // The text is not trimmed, so " 5" fails BigDecimal parsing below and is rejected.
                var money : String = et_enablemony.text.toString()
                if (money == "") {
                    ToastUtil.showShort("充值金额必须大于0.1元")
                    return
                }
                // BigDecimal(String) throws NumberFormatException for text that is not a decimal
                // number, such as "." alone. Such text is rejected here like empty input.
                var moneyStr = try { BigDecimal(money) } catch (e: NumberFormatException) {
                    ToastUtil.showShort("充值金额必须大于0.1元")
                    return
                }
                // Only values above zero pass. "0.00" compares equal to zero, since compareTo
                // ignores scale, and is rejected. "0.05" goes on.
                if ((moneyStr.compareTo(BigDecimal.ZERO)) <= 0){
                    ToastUtil.showShort("充值金额必须大于0.1元")
                    return
                }
                // Sends the parsed BigDecimal, so "12.50" keeps its scale of two.
                mPresenter.rechargePointMoney(moneyStr,type,payType)
            }
            tv_transfer -> {
                //查看转账记录
                var it = Intent(this, TransferActivity::class.java)
                startActivity(it)
            }
        }
    }

    /**
     * 支付宝支付业务
     */
    private val mHandler = object : Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds the activity, the
        // main thread. So the toast and finish run on the UI thread even though the payment ran
        // elsewhere.
        override fun handleMessage(msg: Message) {
            // msg.obj is the map returned by payV2 on the pay thread. It is wrapped in PayResult
            // to read the status.
            val payResult = PayResult(msg?.obj as Map<String, String>)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showShort("支付成功")
                // The screen closes on success and on failure alike.
                this@ManagerTopUpActivity.finish()
            } else {
                ToastUtil.showShort("支付失败")
                this@ManagerTopUpActivity.finish()
            }
        }
    }

    @Throws(IOException::class)
    override fun paySuccess(it: PostVo) {
        // Branches on the current payType. Any other value does nothing.
        when (payType) {
            1//支付宝支付
            -> {
                val payRunnable = Runnable {
                    val alipay = PayTask(this@ManagerTopUpActivity)
                    // it.data is the payment string from the server response. The result map is
                    // posted to mHandler rather than handled on this thread.
                    val result = alipay.payV2(it.data, true)
                    Log.i("msp", result.toString())
                    val msg = Message()
                    msg.what = 9000
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                // 必须异步调用
                val payThread = Thread(payRunnable)
                payThread.start()
            }
            2//微信支付
            -> WxPayUtil.doWxPay(msgApi!!, it.data!!)
        }

    }
    /**
     * 微信支付
     */
    private var msgApi: IWXAPI? = null
    /**
     * Creates the WeChat API for this context and registers the app id with it. The null check
     * guards registerApp.
     */
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (null != msgApi) {
            msgApi!!.registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
