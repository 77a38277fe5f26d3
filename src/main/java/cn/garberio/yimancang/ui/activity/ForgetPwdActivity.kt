/*
 * Resets a password in two steps. The code button checks the phone and asks the presenter to send
 * an SMS code; the commit button checks the form and asks the presenter to change the password.
 * The presenter answers through sendCode, which starts the countdown on the code button, and
 * through forgetPwd, which closes the screen. TimeCount is an inner class so its ticks can rewrite
 * tv_accept_code, which stays unclickable until the countdown ends.
 */
package cn.garberio.yimancang.ui.activity

import android.os.CountDownTimer
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.ForgetVo
import cn.garberio.yimancang.ui.mvpview.FotgetPwdMvpView
import cn.garberio.yimancang.ui.presenter.FotgetPwdPresenter
import cn.garberio.yimancang.utils.CommonUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_forget_pwd.*

/**
 * Sets a new password for a phone number with an SMS code, then returns to the sign-in screen.
 */
class ForgetPwdActivity : BaseActivity(), FotgetPwdMvpView {

    @Inject
    lateinit var mPresenter: FotgetPwdPresenter

    override fun getContentViewId(): Int = R.layout.activity_forget_pwd

    // The countdown lasts 60 s and ticks every 1 s.
    private val totalTime = 60000
    private val spaceTime = 1000
    // Built on the first send and reused for later ones.
    private var timeCount: TimeCount? = null

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        toolbar_title.text = "找回密码"
        et_phone.requestFocus()
        tb_back.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            tb_back -> finish()
            tv_accept_code -> {
                val phone = et_phone.text.toString().trim()
                // Only the code request checks the phone's format; commit checks only that it is
                // not empty.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort("请输入正确的手机号")
                } else {
                    mPresenter.sendCode(phone, 3)
                }
            }
            tv_commit -> {
                val phone = et_phone.text.toString().trim()
                val code = et_code.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                val confirm = et_confirm_pwd.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                } else if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                } else if (pwd.isEmpty()) {
                    ToastUtil.showShort("请输入密码")
                } else if (confirm.isEmpty()) {
                    ToastUtil.showShort("请确认密码")
                } else if (pwd != confirm) {
                    ToastUtil.showShort("两次密码不一致")
                } else {
                    mPresenter.forgetPwd(phone, code, pwd)
                }
            }
        }
    }

    // The countdown starts only after the code was sent, so a failed send leaves the button free.
    override fun sendCode() {
        startTimer()
        ToastUtil.showShort("已发送短信验证码")
        et_code.requestFocus()
    }

    override fun forgetPwd(it: ForgetVo) {
        ToastUtil.showShort("修改成功！请重新登录")
        finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    private fun startTimer() {
        if (timeCount == null) {
            // The Long conversions turn the Int constants into the 60000 ms and 1000 ms that
            // CountDownTimer takes.
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Clickability is switched off on every tick and switched back on only in onFinish.
            tv_accept_code.isClickable = false
            // Integer division truncates, so 4500 ms left shows as "4s".
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            tv_accept_code.isClickable = true
            tv_accept_code.text = "重新获取"
        }
    }
}
