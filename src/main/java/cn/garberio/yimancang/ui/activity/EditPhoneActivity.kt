/*
 * Collects a new phone number and an SMS code and sends them to SettingAccountPresenter. A tap on
 * the code button checks the number and calls sendCode. The presenter answers through
 * sendCodeSuccess, which starts a 60-second TimeCount that disables that button and shows the
 * seconds left. Submitting calls changePhone, and changePhoneSuccess copies the number into GenApp
 * and the saved preferences before finishing. onActivityInject builds the Dagger component,
 * injects mPresenter and attaches this view, and the click handlers depend on that.
 */
package cn.garberio.yimancang.ui.activity

import android.os.CountDownTimer
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.ui.mvpview.SettingAccountMvpView
import cn.garberio.yimancang.ui.presenter.SettingAccountPresenter
import cn.garberio.yimancang.utils.CommonUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_change_phone.*

/**
 * Binds the account to a new phone number, confirmed by an SMS code sent to that number.
 */
class EditPhoneActivity : BaseActivity(), SettingAccountMvpView {

    @Inject
    lateinit var mPresenter: SettingAccountPresenter

    override fun getContentViewId(): Int = R.layout.activity_change_phone

    private var timeCount: TimeCount? = null
    // These are the countdown length and tick step in milliseconds: 60000 / 1000 gives about sixty
    // one-second ticks.
    private val totalTime = 60000
    private val spaceTime = 1000

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        toolbar_title.text = "更换手机号"
        tb_back.setOnClickListener(this)
        btn_commit.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null, and views other than the three registered in initViews
        // match no branch.
        when (v!!) {
            tb_back -> finish()
            tv_accept_code -> {
                val phone = et_phone.text.toString().trim()
                // Only the code request checks the number's format; the commit branch below checks
                // just that both fields are non-empty.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort("请输入正确的手机号码")
                    return
                }
                // The 4 goes to sendCode unchanged; EditPwdActivity passes 5 in the same place.
                mPresenter.sendCode(phone, 4)
            }
            btn_commit -> {
                val phone = et_phone.text.toString().trim()
                val code = et_code.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                } else if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                } else {
                    mPresenter.changePhone(phone, code)
                }
            }
        }
    }

    override fun sendCodeSuccess() {
        startTimer()
        ToastUtil.showShort("已发送短信验证码")
        et_code.requestFocus()
    }

    // The new number is kept, so the account screen shows it on return.
    override fun changePhoneSuccess() {
        // The field is read again here, so the stored number is whatever the field holds when the
        // success callback arrives.
        val phone = et_phone.text.toString().trim()
        GenApp.phone = phone
        GenApp.preferencesHelper.saveConfig("user_phone", phone)
        ToastUtil.showShort("修改成功")
        finish()
    }

    // This is part of the shared SettingAccountMvpView, but this screen never calls changePwd, so
    // there is nothing to do.
    override fun changePwdSuccess() {
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    private fun startTimer() {
        // The timer is created on the first successful send and reused afterwards, so each send
        // restarts the same timer.
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    // It is an inner class so the callbacks can reach tv_accept_code through the activity.
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Clickability is cleared on every tick, so the code cannot be requested again until
            // onFinish restores it.
            tv_accept_code.isClickable = false
            // Integer division truncates: with 59,400 ms left the label reads "59s".
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            tv_accept_code.isClickable = true
            tv_accept_code.text = "重新获取"
        }
    }
}
