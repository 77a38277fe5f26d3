/*
 * Lets the user enter a name, an Alipay account and an SMS code, then submits them through the
 * injected presenter, which answers through the view callbacks below. Back, save and send-code
 * clicks all go through onClick. Send-code asks the presenter for a code for GenApp.phone, and
 * when the presenter calls sendCode back, a 60-second countdown starts that keeps the code button
 * unclickable. The presenter must be injected and attached in onActivityInject before any click
 * reaches it.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.AlipayInfoVo
import cn.garberio.yimancang.ui.mvpview.WithdrawalAccountSetMvpView
import cn.garberio.yimancang.ui.presenter.WithdrawalAccountSetPresenter

import javax.inject.Inject

class WithdrawalAccountSetActivity : BaseActivity(), WithdrawalAccountSetMvpView {

    @Inject
    lateinit var mPresenter: WithdrawalAccountSetPresenter

    /**
     * Created on the first code request and reused afterwards, so a later request restarts the
     * same timer from the full time.
     */
    private var timeCount: TimeCount? = null

    /**
     * Both values are in milliseconds: the countdown lasts 60 000 ms and ticks every 1 000 ms, so
     * the button shows 60 separate counts.
     */
    private val totalTime = 60 * 1000
    private val spaceTime = 1 * 1000

    override fun getContentViewId(): Int = R.layout.activity_withdrawal_account_set

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_btn_save).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_pay_code_btn).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // Each branch looks the view up again and matches it against the clicked view; v is
        // asserted non-null.
        when (v!!) {
            findViewById<ImageView>(R.id.iv_back) -> finish()
            findViewById<TextView>(R.id.tv_btn_save) -> {
                val payName = findViewById<EditText>(R.id.et_pay_name).text.toString().trim()
                val payNum = findViewById<EditText>(R.id.et_pay_num).text.toString().trim()
                val payCode = findViewById<EditText>(R.id.et_pay_code).text.toString().trim()
                // Fields are checked in order, so only the first empty one is reported, and
                // trimming makes whitespace-only input count as empty; the presenter gets the
                // account before the name.
                when {
                    payName.isEmpty() -> ToastUtil.showShort("请输入姓名")
                    payNum.isEmpty() -> ToastUtil.showShort("请输入支付宝账号")
                    payCode.isEmpty() -> ToastUtil.showShort("请输入验证码")
                    else -> mPresenter.setUserAlipay(payNum,payName,payCode)
                }
            }

            findViewById<TextView>(R.id.tv_pay_code_btn) -> mPresenter.sendCode(GenApp.phone,29)


        }

    }

    /**
     * Only code 200 together with that exact message closes the screen with RESULT_OK; a null code
     * or any other response does nothing.
     */
    override fun applyForManagerWithdrawSuccess(it: AlipayInfoVo) {
        it.code?.let{c ->
            run {
                if(c==200 && it.message == "成功"){
                    ToastUtil.showShort("设置成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun sendCode() {
        ToastUtil.showShort("已发送短信验证码")
        findViewById<EditText>(R.id.et_pay_code).requestFocus()
        /*
         * 倒计时
         */
        startTimer()
    }

    private fun startTimer() {
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    /**
     * Inner so it can reach the activity's views.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_pay_code_btn).isClickable = false
            // Integer division truncates, so 59 500 ms remaining shows as "59s".
            findViewById<TextView>(R.id.tv_pay_code_btn).text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.tv_pay_code_btn).isClickable = true
            findViewById<TextView>(R.id.tv_pay_code_btn).text = "重新获取"
        }
    }


}
