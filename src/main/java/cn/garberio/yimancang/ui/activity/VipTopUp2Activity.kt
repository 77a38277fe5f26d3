/*
 * Runs a top-up screen: it loads charge options into a list, lets the user pick a payment channel,
 * creates an order and starts payment. The flow is getConfig → getConfigSuccess fills chargeList;
 * the confirm click → addPointOrder → addPointOrderSuccess → toPay → paySuccess(PostVo). That last
 * step either runs Alipay on a worker thread and hands the result to mHandler, or starts WeChat
 * Pay, whose outcome arrives later through the event bus in onWxPayBack. Both success paths end in
 * paySuccess(), which picks the next screen from mToCharge.
 */
package cn.garberio.yimancang.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.content.Intent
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
import kotlinx.android.synthetic.main.activity_vip_top_up2.*
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class VipTopUp2Activity : BaseActivity(), VipTopUpMvpView {

    /**
     * paySuccess(PostVo) handles only 1 and 2; onClick can also set 3, and then neither branch
     * there runs.
     */
    var payType: Int = 1       //付款方式   1支付宝   2微信
    var configId: Int = 0       //id
    var mToCharge: Int = 0                      //mToCharge用于判断充值成功后跳转页面， 0是跳转充值成功页面， 其他直接关闭当前页面
    var mAdapter: ChargeAdapter? = null
    override fun getContentViewId() = R.layout.activity_vip_top_up2
    @Inject
    lateinit var mPresenter: VipTopUpPresenter
    val chargeList = ArrayList<CooperativeConfigData>()
    /**
     * Created in initWxPay during initViews; the !! in paySuccess relies on that order.
     */
    private var msgApi: IWXAPI? = null
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun getConfigSuccess(it: CooperativeConfigVo) {

        // Appends rather than replaces, so a second call would add the options again; the first
        // entry is preselected.
        chargeList.addAll(ArrayList(it.data!!))
        if (chargeList.isNotEmpty()) {
            chargeList[0].isChecked = true
        }

        mAdapter?.notifyDataSetChanged()

    }

    override fun addPointOrderSuccess(it: PayVo) {
        val data = it.data!!
        val payId = data.payId!!
        // Passes the payType current at this point, which the user may have changed after
        // confirming.
        mPresenter.toPay(payId,payType)
    }

    @Throws(IOException::class)
    override fun paySuccess(it: PostVo) {
        if (payType == 1) {
            // payV2 blocks while the Alipay screen is open, so it runs off the main thread and the
            // result map is posted to mHandler.
            val runnable = Runnable {
                //调用支付接口，获取支付结果
                val result = PayTask(this@VipTopUp2Activity).payV2(it.data, true)

                Log.i("msp", result.toString())

                val resultObj = Message()
                // handleMessage does not read what; every message is treated as a pay result.
                resultObj.what = 9000
                resultObj.obj = result
                mHandler.sendMessage(resultObj)
            }

            val thread = Thread(runnable)
            thread.start()
        } else if (payType == 2) { //调起微信支付的方法
            WxPayUtil.doWxPay(msgApi!!, it.data!!)
        }
    }

    override fun getUserInfoSuccess(it: LoginVo) {

    }
    //微信支付回调
    @Subscribe
    fun onWxPayBack(it: WxPayCallBack) {
        // Only type 0 is handled; any other value produces no feedback.
        if (it.type == 0) {
            ToastUtil.showShort("支付成功")
            paySuccess()
        }
    }
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        msgApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
    /**
     * Created during construction on the main thread, so handleMessage, and with it paySuccess,
     * runs there.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg?.obj as Map<String, String>)
            payResult.getResult()
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                paySuccess()
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                ToastUtil.showShort("支付失败")
            }
        }
    }
    /**
     * With mToCharge 0 it opens TopupSuccessActivity before finishing; any other value only
     * finishes.
     */
    fun paySuccess() {
        ToastUtil.showShort("充值成功")
        if (mToCharge == 0) {
            startActivity(Intent(this, TopupSuccessActivity::class.java))
            finish()
        } else {
            finish()
        }
    }


    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        initWxPay()
        // Registration here pairs with unregister in onDestroy, so the screen gets WxPayCallBack
        // events only while it exists.
        GenApp.bus.register(this)
        rv_charge.layoutManager = LinearLayoutManager(this)
        mAdapter = ChargeAdapter(chargeList)
        rv_charge.adapter = mAdapter
        mPresenter.getConfig()
        iv_back.setOnClickListener(this)
        rl_card_month.setOnClickListener(this)
        rl_card_quarter.setOnClickListener(this)
        rl_card_years.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        tv_btn_confirm_topup.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!! == iv_back) {
            finish()
            GenApp.position = 4
        } else if (v == rl_card_month) {
            cb_card_month.isChecked = true
            cb_card_quarter.isChecked = false
            cb_card_years.isChecked = false

            payType = 1
        } else if (v == rl_card_quarter) {
            cb_card_month.isChecked = false
            cb_card_quarter.isChecked = true
            cb_card_years.isChecked = false

            payType = 2
        } else if (v == rl_card_years) {
            cb_card_month.isChecked = false
            cb_card_quarter.isChecked = false
            cb_card_years.isChecked = true

            payType = 3
        } else if (v == tv_btn_confirm_topup) {

            // The last checked entry wins, and configId is never reset, so a value from an earlier
            // confirm stays if none is checked now.
            for (data in chargeList) {
                if (data.isChecked) {
                    configId = data.id!!
                }
            }
            // 0 means nothing was selected, and the toast asks the user to pick an amount.
            if (configId != 0) {
                mPresenter.addPointOrder(configId.toString(),payType.toString())
            } else {
                ToastUtil.showShort("请选择充值额度")
            }
        } else if (v == tv_right) {
            startActivity(Intent(this, TopUpDetailActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so no WeChat callback reaches the destroyed activity.
        GenApp.bus.unregister(this)
    }
}
