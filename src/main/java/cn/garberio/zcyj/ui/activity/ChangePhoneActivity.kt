/*
 * Changes the account phone number through an SMS verification code. The get-code view checks the
 * number with CommonUtil.isPhoneNumber and asks the presenter to send a code. On sendCodeSuccess,
 * a 60-second countdown locks that view and shows the seconds left. Commit checks that both fields
 * are non-empty, then calls changePhone, and the presenter's changePwdSuccess callback sends the
 * user to LoginActivity and closes this screen.
 */
package cn.garberio.zcyj.ui.activity

import android.os.CountDownTimer
import android.view.View
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.ui.mvpview.ChangePhoneMvpView
import cn.garberio.zcyj.ui.presenter.ChangePhonePresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_change_phone.*
import javax.inject.Inject

class ChangePhoneActivity : BaseActivity(),ChangePhoneMvpView {



    @Inject
    lateinit var mPresenter: ChangePhonePresenter

    override fun getContentViewId() = R.layout.activity_change_phone

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    override fun initViews() {
        toolbar_title.text = getString(R.string.change_phone)
        tb_back.setImageResource(R.mipmap.back_white)
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!! == tb_back) {
            finish()
        } else if (v == btn_commit) {
            // Trimming makes whitespace-only input count as empty.
            val phone = et_phone.text.toString().trim()
            val code = et_code.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
                return
            } else if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
                return
            }
            mPresenter.changePhone(phone,code)
        }else if (v==tv_accept_code){
            val phone=et_phone.text.toString().trim()
            // Only the code request checks the number's format; the commit path checks just for
            // empty input.
            if (!CommonUtil.isPhoneNumber(phone)) {
                ToastUtil.showShort("请输入正确的手机号码")
                return
            }
            mPresenter.sendCode(phone)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


    /**
     * Created on the first successful send and reused for later sends.
     */
    private var timeCount: TimeCount? = null
    // 总共60s，每秒回调一次
    private val totalTime: Int = 60000
    /**
     * With a 1000 ms interval, onTick fires about once per second across the 60000 ms total.
     */
    private val spaceTime = 1000
    // 开启定时器
    private fun startTimer() {
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Keeps the view unclickable while counting, so no new code can be requested until
            // onFinish.
            tv_accept_code.setClickable(false)
            // Integer division truncates, so 59400 ms left shows "59s".
            tv_accept_code.setText((millisUntilFinished / 1000).toString() + "s")
            tv_accept_code.setTextColor(ofColor(R.color.white))
            tv_accept_code.setBackgroundResource(R.drawable.blue_solid_gradient_rectangle)
        }

        override fun onFinish() {
            // Makes the view clickable again and shows the retry text; the colour and background
            // set in onTick stay.
            tv_accept_code.setClickable(true)
            tv_accept_code.setText("重新获取")
        }
    }

    /**
     * The countdown starts only after the presenter reports success, so a failed send leaves the
     * view clickable.
     */
    override fun sendCodeSuccess() {
        startTimer()
        ToastUtil.showShort("发送成功")
        et_code.requestFocus()
    }

    override fun changePwdSuccess() {
        ToastUtil.showShort("修改成功！请重新登录")
        // The new phone number needs a fresh login, so this opens LoginActivity and finishes this
        // screen.
        CommonUtil.startActivity(this, tv_commit, LoginActivity::class.java)
        finish()
    }

}
