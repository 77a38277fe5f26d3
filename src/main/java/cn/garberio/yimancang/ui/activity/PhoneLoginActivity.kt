/*
 * Signs a user in with a phone number and SMS code, or binds a social account to that phone when
 * the launching intent carries a nonzero "social_id". initViews reads that extra, may prefill the
 * invite code from the clipboard and wires the click handlers. onClick checks the input and hands
 * work to the presenter, which reports back through sendCode (start the resend countdown) or
 * loginSuccess (store the session, register for push, open MainActivity). onActivityInject must
 * run before any click, because mPresenter is lateinit.
 */
package cn.garberio.yimancang.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.StatusBarViewUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.R
import cn.garberio.yimancang.core.App
import cn.garberio.yimancang.di.component.DaggerViewComponent
import cn.garberio.yimancang.pojo.LoginVo
import cn.garberio.yimancang.pojo.PlatCouponItem
import cn.garberio.yimancang.pojo.PushBody
import cn.garberio.yimancang.ui.mvpview.PhoneLoginMvpView
import cn.garberio.yimancang.ui.presenter.PhoneLoginPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_phone_login.*

import javax.inject.Inject

class PhoneLoginActivity : BaseActivity(), PhoneLoginMvpView {

    /**
     * Set in onActivityInject, which also attaches this view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: PhoneLoginPresenter

    private var timeCount: TimeCount? = null //计时器,控制短信验证码的重新获取
    private val contentViewId = R.layout.activity_phone_login
    /**
     * Zero selects plain code login with code type 1; any other value selects bindWx with code
     * type 2.
     */
    private var socialId: Int = 0
    /**
     * 60,000 ms in 1,000 ms ticks gives about 60 on-screen seconds.
     */
    private val totalTime: Long = 60 * 1000
    private val spaceTime: Long = 1000

    override fun getContentViewId(): Int {
        return contentViewId
    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 for a missing key, so an intent without "social_id" keeps the plain
            // login flow.
            socialId = extras.getInt("social_id")
        }

        getClipborardInviteCode()

        tv_btn_login.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_pwd_login.setOnClickListener(this)
        tv_user_agreement.setOnClickListener(this)

    }

    fun getClipborardInviteCode() {

        // Posted on the invite field's queue with a 100 ms delay, so the clipboard is read after
        // initViews returns rather than during it.
        et_invite_code.postDelayed(Runnable {
            val clipboardUtil = ClipboardUtil.getClipboard(this@PhoneLoginActivity)
            Log.d("getClipborardUtil", "ON PARSE" + clipboardUtil)

            if (clipboardUtil.isNullOrEmpty()) {

                return@Runnable
            }

            // Only trimmed lengths of 6 or 8 pass: " ABC123 " trims to 6 and is accepted, while a
            // 7-character text is ignored. setText still receives the untrimmed text, but onClick
            // trims it again.
            if (clipboardUtil.trim().length != 6 && clipboardUtil.trim().length != 8) {
                return@Runnable
            }

            et_invite_code.setText(clipboardUtil)

        }, 100)
    }

    override fun onClick(v: View?) {
        when {
            // The !! throws on a null view; the later branches rely on v already being non-null.
            v!! == iv_back -> finish()
            v == tv_user_agreement -> {
                val bundle = Bundle().apply {
                    putString("title", "用户协议")
                    putString("url", "http://app-api.example/api/pweb/h5/userProtocol")
                }
                startActivity(v, WebActivity::class.java, bundle)
            }
            v == tv_btn_login -> {
                val phone = et_phone.text.toString().trim()
                val code = et_code.text.toString().trim()
                // Only the code is checked here; the phone is passed on unvalidated, even if
                // empty.
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return
                }
                val phoneCode = et_invite_code.text.toString().trim()
                if (socialId != 0) {
                    mPresenter.bindWx(phone, code, socialId, phoneCode)
                } else {
                    mPresenter.loginByCode(phone, code, phoneCode)
                }
            }
            v == tv_accept_code -> {
                val phone = et_phone.text.toString().trim()
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return
                }
                // The code type follows the same socialId rule as the login branch.
                if (socialId != 0) {
                    mPresenter.sendCode(phone, 2)
                } else {
                    mPresenter.sendCode(phone, 1)
                }

            }

            v == tv_register -> {
                startActivity(Intent(this@PhoneLoginActivity, RegisterActivity::class.java))
            }

            v == tv_pwd_login -> {
                startActivity(Intent(this@PhoneLoginActivity, LoginActivity::class.java))
            }

        }
    }

    /**
     * Presenter callback after the SMS is sent; it moves focus to the code field and starts the
     * countdown.
     */
    override fun sendCode() {
        ToastUtil.showShort("已发送短信验证码")
        et_code.requestFocus()
        startTimer()
    }

    /**
     * 开启计时器
     */
    private fun startTimer() {
        // Built once and reused, so every send after the first uses the same timer instance.
        if (timeCount == null) {
            timeCount = TimeCount(totalTime, spaceTime)
        }
        timeCount!!.start()
    }

    /**
     * 计时器
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Each tick keeps the button unclickable and shows whole seconds left, floored: 45,300 ms
         * shows "45s".
         */
        override fun onTick(millisUntilFinished: Long) {
            tv_accept_code.isClickable = false
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
            tv_accept_code.setTextColor(this@PhoneLoginActivity.ofColor(R.color.white))
            tv_accept_code.setBackgroundResource(R.mipmap.accept_code_bg)
        }

        /**
         * Only clickability and text are reset; the colour and background set in onTick stay.
         */
        override fun onFinish() {
            tv_accept_code.isClickable = true
            tv_accept_code.text = "重新获取"
        }
    }

    /**
     * Builds the view component from the app component, injects mPresenter, then attaches this
     * view.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun loginSuccess(it: LoginVo) {
        // Each !! throws NullPointerException if the response lacks data, token, id, phone or
        // inviteCode, before any session state is saved.
        RetrofitInterceptor.token = it.data!!.token!!
        GenApp.UID = it.data.id!!
        GenApp.token = it.data.token!!
        GenApp.phone = it.data.phone!!
        GenApp.inviteCode = it.data.inviteCode!!
        GenApp.preferencesHelper.saveConfig("user_id", it.data.id.toInt())
        GenApp.preferencesHelper.saveConfig("user_name", it.data.nickname)
        GenApp.preferencesHelper.saveConfig("user_token", it.data.token)
        GenApp.preferencesHelper.saveConfig("user_phone", it.data.phone)
        GenApp.position = 0

        // The push registration id is sent with the app's version name and code and the device
        // brand.
        GenApp.pushToken = JPushInterface.getRegistrationID(this)
        mPresenter.pushRegistration(PushBody(
                GenApp.UID,
                this.packageManager.getPackageInfo(this.packageName, 0).versionName,
                android.os.Build.BRAND, 1,
                this.packageManager.getPackageInfo(this.packageName, 0).versionCode,
                GenApp.pushToken))


        // A missing isNew becomes 0, a missing coupon becomes an empty PlatCouponItem, and a null
        // reduceMoney becomes 0.0, so MainActivity always gets these extras.
        val haveCoupon = it.data.isNew ?: 0
        val couponDto = it.data.couponDto ?: PlatCouponItem()

        val amount = couponDto.reduceMoney?.toDouble() ?: 0.0

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("isNew", haveCoupon)
            putExtra("price", amount)
            putExtra("content", couponDto.title)
        }
        startActivity(intent)
        // RESULT_OK is set before finish, so a caller that started this screen for a result sees
        // success.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
