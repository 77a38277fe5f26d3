/*
 * Changes the password in one step once an SMS code has been requested for the stored phone
 * number. The code button calls sendCode, and on sendCodeSuccess a 60-second TimeCount starts and
 * locks the button. The finish button checks four fields and calls changePwd. changePwdSuccess
 * then calls exit on the presenter, wipes the preferences, GenApp state and interceptor token, and
 * replaces this screen with PhoneLoginActivity. mPresenter is injected and attached in
 * onActivityInject.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.SettingAccountMvpView
import cn.garberio.yimancang.ui.presenter.SettingAccountPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_pwd.*

/**
 * Changes the password with the old one and an SMS code sent to the bound phone; afterwards the
 * session ends and the user signs in again.
 */
class EditPwdActivity : BaseActivity(), SettingAccountMvpView {

    @Inject
    lateinit var mPresenter: SettingAccountPresenter

    override fun getContentViewId(): Int = R.layout.activity_edit_pwd

    private var timeCount: TimeCount? = null
    // 60000 ms in 1000 ms steps gives about sixty ticks before the code button is released.
    private val totalTime = 60000
    private val spaceTime = 1000

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        iv_back.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
        tv_btn_finish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!) {
            iv_back -> finish()
            // This uses GenApp.phone, not a typed number, so there is no input to check; the 5 is
            // passed to sendCode unchanged.
            tv_accept_code -> mPresenter.sendCode(GenApp.phone, 5)
            tv_btn_finish -> {
                val code = et_code.text.toString().trim()
                val oldPwd = et_old_pwd.text.toString().trim()
                val newPwd = et_new_pwd.text.toString().trim()
                // All four fields are trimmed, so "abc " and "abc" count as matching in the
                // confirmation check.
                val confirm = et_confirm_pwd.text.toString().trim()
                // The checks run in this order and stop at the first failure, so a form with no
                // code reports the missing code even if the passwords also differ.
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                } else if (oldPwd.isEmpty()) {
                    ToastUtil.showShort("请输入原密码")
                } else if (newPwd.isEmpty()) {
                    ToastUtil.showShort("请输入新密码")
                } else if (newPwd != confirm) {
                    ToastUtil.showShort("两次密码不一致")
                } else {
                    // The code comes first in this call, ahead of the old and new passwords.
                    mPresenter.changePwd(code, oldPwd, newPwd)
                }
            }
        }
    }

    override fun sendCodeSuccess() {
        startTimer()
        ToastUtil.showShort("已发送短信验证码")
        et_code.requestFocus()
    }

    // The old session is closed on the server and here, as on logging out.
    override fun changePwdSuccess() {
        ToastUtil.showShort("修改成功！请重新登录")
        // exit is called before any of the local state below is reset.
        mPresenter.exit()
        GenApp.preferencesHelper.clear()
        GenApp.ad = 0
        GenApp.token = ""
        GenApp.clear()
        // RetrofitInterceptor keeps its own token, separate from GenApp.token, so it is reset here
        // too.
        RetrofitInterceptor.setToken("YOUR_DEFAULT_TOKEN")
        // The login screen is started before this one finishes.
        startActivity(Intent(this, PhoneLoginActivity::class.java))
        finish()
    }

    // SettingAccountMvpView requires this, but this screen never requests a phone change.
    override fun changePhoneSuccess() {
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    private fun startTimer() {
        // There is one timer per activity, created on the first successful send and restarted on
        // later ones.
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            tv_accept_code.isClickable = false
            // With 30,999 ms left this shows "30s", because the division truncates.
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            tv_accept_code.isClickable = true
            tv_accept_code.text = "重新获取"
        }
    }
}
