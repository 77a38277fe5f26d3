/*
 * The register screen collects a phone, username, verification code and password, checks them
 * locally, and passes them to the injected RegisterPresenter, which replies through the
 * RegisterMvpView callbacks. Clicks from all five controls go through the single onClick. A
 * successful code send starts a 60-second TimeCount that disables and relabels the code button
 * until it finishes. A successful registration copies the returned user fields into GenApp and
 * preferences, then opens EnterpriseRegisterActivity and closes this screen. mPresenter is
 * lateinit, so onActivityInject must have run before a register or code click reaches it.
 */
package cn.garberio.zcyj.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.R
import cn.garberio.zcyj.core.App
import cn.garberio.zcyj.di.component.DaggerViewComponent
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.ui.mvpview.RegisterMvpView
import cn.garberio.zcyj.ui.presenter.RegisterPresenter
import cn.garberio.zcyj.ui.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_register.*
import javax.inject.Inject

class RegisterActivity : BaseActivity(), RegisterMvpView {
    //密码可见状态
    var ad = 0

    @Inject
    lateinit var mPresenter: RegisterPresenter
    //获取验证码倒计时
    private var timeCount: TimeCount? = null
    override fun getContentViewId(): Int = R.layout.activity_register
    //    获取验证码按钮禁用倒计时60s
    private val totalTime: Int = 60000
    /**
     * Tick interval in ms; onTick divides the remaining time by 1000, so with 42500 ms left the
     * button shows 42s.
     */
    private val spaceTime: Int = 1000

    override fun sendCodeSuccess() {
        // The countdown starts only once the send is confirmed, so a failed request leaves the
        // button clickable.
        startTimer()
        ToastUtil.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        ToastUtil.showShort("发送成功")

        // Focus moves to the code field so the received code can be typed straight away.
        et_code.requestFocus()

    }

    override fun initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, cn.garberio.appcore.R.color.black_background))
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * The inner catch logs and swallows any null from the !! chain, so fields assigned before the
     * first null stay set and later ones keep their old values. The finally block then opens the
     * application when the merchant id is present.
     */
    override fun registerSuccess(it: UserVo) {
        try {
            try{
                RetrofitInterceptor.token = it.data!!.token!!

                GenApp.MID = it.data!!.id!!

                GenApp.merchantId = it.data!!.merchant!!.id!!

                GenApp.merchantName = it.data!!.merchant!!.merchantName!!

                GenApp.businessToken = it.data!!.token!!

                GenApp.preferencesHelper.saveConfig("user_token", it.data!!.token)
                GenApp.preferencesHelper.saveConfig("merchant_Id ", GenApp.merchantId)
                // These follow the two saves, so a null phone, logo or username still leaves the
                // token and merchant id already persisted.
                GenApp.phone=it.data!!.phone!!
                GenApp.avatar=it.data!!.merchant!!.logoUrl!!
                GenApp.username=it.data!!.username!!
            }catch (e:Exception){
                Log.d("Error",e.toString())
            }

        }finally {
            // Without a merchant id the application would be sent for merchant 0, so only the
            // register screen closes.
            it.data?.merchant?.id?.let { id ->
                val bundle1 = Bundle()
                bundle1.putInt("merchantId", id)
                CommonUtil.startActivity(this, tv_register, EnterpriseRegisterActivity::class.java, bundle1)
            }
            // Runs whether or not a merchant id was present.
            finish()
        }
    }

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
        toolbar1.setBackgroundColor(ofColor(this, R.color.white))
        tb_back.setImageResource(R.mipmap.back_black)
        toolbar_title.text = getString(R.string.merchant_register)
        toolbar_title.setTextColor(ofColor(this, R.color.black))
        toolbar_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

//        默认状态下为不可见
        et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
//将光标移动至密文末尾
        et_pwd.setSelection(et_pwd.text.length)
        // All five controls share this activity as their listener, and onClick tells them apart.
        tb_back.setOnClickListener(this@RegisterActivity)
        iv_eye.setOnClickListener(this@RegisterActivity)
        rl_rule.setOnClickListener(this@RegisterActivity)
        tv_register.setOnClickListener(this@RegisterActivity)
        tv_accept_code.setOnClickListener(this@RegisterActivity)
    }

    override fun onClick(v: View?) {
        // Each branch compares v with a view reference, and only the matching branch runs.
        when (v!!) {
            tb_back -> finish()
            iv_eye -> {
                if (ad == 0) {
                    ad = 1
                    iv_eye.setImageResource(R.mipmap.eye_open)
//                  显示密码：
                    et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
//                  将光标移动至密文末尾
                    et_pwd.setSelection(et_pwd.text.length)
                } else {
                    ad = 0
                    iv_eye.setImageResource(R.mipmap.eye_close)
//                  隐藏密码：
                    et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
//                  将光标移动至密文末尾
                    et_pwd.setSelection(et_pwd.text.length)
                }
            }
            // Tapping anywhere on the row toggles the agreement checkbox.
            rl_rule -> cb_rule.isChecked = !cb_rule.isChecked
            tv_register -> {
                // Every field is trimmed, so input made only of spaces counts as empty, and
                // passwords lose leading and trailing spaces before they are compared and sent.
                val phone = et_phone.text.toString().trim()
                val username = et_username.text.toString().trim()
                val code = et_code.text.toString().trim()
                val psw = et_pwd.text.toString().trim()
                val confimPsw = et_confirm_pwd.text.toString().trim()
                // The checks run in this order and stop at the first failure, showing a single
                // toast.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return
                }
                if (!cb_rule.isChecked) {
                    ToastUtil.showShort("请先同意协议")
                    return
                }
                if (phone.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    return
                }
                if (username.isEmpty()) {
                    ToastUtil.showShort("请输入用户名")
                    return
                }
                // After trimming, a username must be 6 to 20 characters inclusive, so 5 characters
                // are rejected and 20 are accepted.
                if (username.length < 6) {
                    ToastUtil.showShort("用户名不得小于6个字符")
                    return
                }
                if (username.length > 20) {
                    ToastUtil.showShort("用户名不得大于20 个字符")
                    return
                }
                if (code.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return
                }
                if (psw.isEmpty()) {
                    ToastUtil.showShort("请输入密码")
                    return
                }
                if (confimPsw.isEmpty()) {
                    ToastUtil.showShort("请确认密码")
                    return
                }
                if (psw != confimPsw) {
                    ToastUtil.showShort("两次密码输入不一致")
                    return
                }
                // Both passwords are passed and are equal at this point.
                mPresenter.register(phone, username, code, psw, confimPsw)
            }
            tv_accept_code -> {
                val phone = et_phone.text.toString().trim()
                // Requesting a code needs only a valid phone, not the agreement checkbox.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return
                }
                mPresenter.sendCode(phone)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // The view is attached only after injection has set mPresenter, so presenter callbacks can
        // reach this activity.
        mPresenter.attachView(this)
    }

    private fun startTimer() {
        // One timer is created on the first successful send and reused for every later send.
        if (null == timeCount) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    /**
     * It is inner so it can reach the activity's views and context.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
//          按钮不可点击
            tv_accept_code.isClickable = false
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
            tv_accept_code.setTextColor(ofColor(this@RegisterActivity, R.color.white))
            tv_accept_code.setBackgroundResource(R.drawable.blue_solid_gradient_rectangle)
        }

        override fun onFinish() {
//           按钮可以点击
            tv_accept_code.isClickable = true
            // Only clickability and the label are restored; the white text and blue background set
            // in onTick remain.
            tv_accept_code.text = "重新获取"
        }
    }
}
