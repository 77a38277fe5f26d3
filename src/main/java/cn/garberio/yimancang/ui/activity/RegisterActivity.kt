/*
 * Runs phone registration followed by an automatic login. The code button checks the phone and
 * asks the presenter for an SMS code; the sendCode callback then focuses the code field and starts
 * a 60-second countdown that blocks resending. The register button checks the inputs in a fixed
 * order, saves phone and password in fields and calls register. registerSuccess keeps the new-user
 * flag and coupon and logs in with those saved fields, and loginByPwdSuccess stores the session,
 * registers the push ID, opens MainActivity with the coupon extras and finishes.
 */
package cn.garberio.yimancang.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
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
import cn.garberio.yimancang.pojo.RegisterVo
import cn.garberio.yimancang.ui.mvpview.RegisterMvpView
import cn.garberio.yimancang.ui.presenter.RegisterPresenter
import cn.garberio.yimancang.utils.ClipboardUtil
import cn.garberio.yimancang.utils.CommonUtil
import kotlinx.android.synthetic.main.activity_register.*

import javax.inject.Inject

class RegisterActivity : BaseActivity(),RegisterMvpView{

    /**
     * Falls back to 0 when the register response has no data or flag, and is passed to
     * MainActivity as the "isNew" extra.
     */
    private var isNew:Int = 0
    /**
     * An empty item leaves reduceMoney and title null, so the extras fall back to price 0.0 and
     * empty content.
     */
    private var couponDto = PlatCouponItem()

    @Inject
    lateinit var mPresenter : RegisterPresenter

    override fun getContentViewId(): Int = R.layout.activity_register

    /**
     * Written on each register tap before the request goes out, then reused by registerSuccess for
     * the login call.
     */
    var phone: String = ""
    var password: String = ""
    /**
     * Mirrors the agreement state reported by utxt_tip and starts true, so only an explicit
     * uncheck blocks registration.
     */
    var checked = true
    /**
     * Created on first use and then reused for every later countdown.
     */
    private var timeCount: TimeCount? = null

    /**
     * 60,000 ms in 1,000 ms steps gives roughly 60 ticks, each showing the whole seconds left.
     */
    private val totalTime: Int = 60*1000
    private val spaceTime: Int = 1*1000

    override fun registerSuccess(it: RegisterVo) {
        isNew = it.data?.isNew?:0
        couponDto = it.data?.couponDto?:PlatCouponItem()
        mPresenter.loginByPwd(phone, password)
    }

    /**
     * Each !! throws if the login data or that field is null, which ends the method before any
     * navigation happens.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun loginByPwdSuccess(it: LoginVo) {
        // Assigned before the push registration request below is issued.
        RetrofitInterceptor.token = it.data!!.token!!
        GenApp.UID = it.data.id!!
        GenApp.token = it.data.token!!
        GenApp.phone = it.data.phone!!
        GenApp.inviteCode = it.data.inviteCode!!
        GenApp.preferencesHelper.saveConfig("user_id",it.data.id.toInt())
        GenApp.preferencesHelper.saveConfig("user_name",it.data.nickname)
        GenApp.preferencesHelper.saveConfig("user_token",it.data.token)
        GenApp.preferencesHelper.saveConfig("user_phone",it.data.phone)
        GenApp.preferencesHelper.saveConfig("user_gender",it.data.gender)
        GenApp.pushToken = JPushInterface.getRegistrationID(this)
        // Package info is read twice, once for the version name and once for the version code, and
        // either call may throw NameNotFoundException as declared above.
        mPresenter.pushRegistration(PushBody(GenApp.UID,packageManager.getPackageInfo(packageName,0).versionName,Build.BRAND,1,packageManager.getPackageInfo(packageName,0).versionCode,GenApp.pushToken))
        startActivity(Intent(this,MainActivity::class.java).apply {
            putExtra("isNew",isNew)
            // The extra is a Double, for example a reduceMoney of 5 becomes 5.0, or 0.0 when it is
            // null.
            putExtra("price",couponDto.reduceMoney?.toDouble()?:0.0)
            putExtra("content",couponDto.title?:"")
        })
        // Finishing removes registration from the back stack once MainActivity is open.
        finish()
    }

    override fun sendCode() {
        ToastUtil.showShort("已发送短信验证码")
        et_code.requestFocus()
        startTimer()
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)

        et_phone.requestFocus()
        // Runs after a short delay, reading the clipboard only once the view is posted.
        getClipborardInviteCode()

        iv_back.setOnClickListener(this)
        rl_btn_register.setOnClickListener(this)
        tv_accept_code.setOnClickListener(this)
        tv_user_agreement.setOnClickListener(this)

        // Fires on each agreement click, updating checked and opening WebActivity when the clicked
        // text matches one of the two link labels.
        utxt_tip.setAgreementClickListener { _, clickText, isChecked ->
                checked = isChecked
                if (clickText.contains("服务协议")){
                    val bundle = Bundle()
                    bundle.putString("title","服务协议")
                    bundle.putString("url","http://api.mall.example/api/pweb/h5/about")
                    this@RegisterActivity.startActivity(
                        utxt_tip,
                        WebActivity::class.java,
                        bundle
                    )
                }else if (clickText.contains("隐私政策")){
                    val bundle = Bundle()
                    bundle.putString("title","隐私政策")
                    bundle.putString("url","http://api.mall.example/api/pweb/h5/userProtocol")
                    this@RegisterActivity.startActivity(
                        utxt_tip,
                        WebActivity::class.java,
                        bundle
                    )
                }
        }

    }

    fun getClipborardInviteCode(){

        et_invite_code.postDelayed(Runnable {
            var inviteCode = ClipboardUtil.getClipboard(this)
            Log.d("getClipborardUtil","ON PARSE"+inviteCode)
            if (!inviteCode.isNullOrEmpty()){
                // The length test uses the trimmed text, but the untrimmed clipboard text is what
                // gets filled in; " AB12CD " passes as 6 characters and is set with its spaces.
                if (inviteCode.trim().length==6||inviteCode.trim().length==8){
                    et_invite_code.setText(inviteCode)
                }
            }
        },100)

    }

    override fun onClick(v: View?) {
        // The v!! throws on a null view.
        when(v!!){
            iv_back ->{
                finish()
            }
            tv_user_agreement->{
                val bundle = Bundle()
                bundle.putString("title","用户协议")
                bundle.putString("url","http://api.mall.example/api/pweb/h5/userProtocol")
                this@RegisterActivity.startActivity(
                    v,
                    WebActivity::class.java,
                    bundle
                )
            }
            rl_btn_register->{
                // This gate reads the utxt_tip state, and the cb_check test further down is a
                // separate check.
                if (!checked){
                    ToastUtil.showShort("请选中示例商城《用户协议》")
                    return
                }
                val phone = et_phone.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                val code = et_code.text.toString().trim()
                val inviteCode = et_invite_code.text.toString().trim()
                val confirmPwd = et_confirm_pwd.text.toString().trim()
                // Saved before validation, so a failed check still overwrites the values from the
                // previous attempt.
                this.phone = phone
                this.password = pwd
                // Only the first failing check shows its toast. For example, a 5-character
                // password gets past the empty tests and stops at the length test.
                if (!CommonUtil.isPhoneNumber(phone)){
                    ToastUtil.showShort("手机号错误")
                    return
                }

                if (code.isEmpty()){
                    ToastUtil.showShort("请输入验证码")
                    return
                }

                if (pwd.isEmpty()){
                    ToastUtil.showShort("请输入密码")
                    return
                }

                if (confirmPwd.isEmpty()){
                    ToastUtil.showShort("请确认密码")
                    return
                }

                if (pwd.isBlank() || pwd.length<6){
                    ToastUtil.showShort("新密码不符合要求！请重新输入")
                    return
                }

                if (confirmPwd != pwd){
                    ToastUtil.showShort("新密码与确认密码不匹配")
                    return
                }

                if (!cb_check.isChecked){
                    ToastUtil.showShort("请阅读并同意《用户协议》")
                    return
                }

                // The invite code may be empty, because no check covers it.
                mPresenter.register(phone, code, pwd, inviteCode)
            }

            tv_accept_code->{
                val phone = et_phone.text.toString().trim()
                if (!CommonUtil.isPhoneNumber(phone)){
                    ToastUtil.showShort("请输入正确的手机号")
                    return
                }
                // The second argument is always 0 on this screen.
                mPresenter.sendCode(phone, 0)
            }
        }

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Resending can only happen after onFinish, since onTick keeps the button unclickable while
     * the timer runs.
     */
    private fun startTimer() {
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    /**
     * Declared inner so the callbacks can reach the activity's tv_accept_code.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            tv_accept_code.isClickable = false
            // Integer division drops the fraction, so 42,300 ms left shows "42s".
            tv_accept_code.text = (millisUntilFinished / 1000).toString() + "s"
        }

        override fun onFinish() {
            // Makes the button clickable again so a new code can be requested.
            tv_accept_code.isClickable = true
            tv_accept_code.text = "重新获取"
        }
    }

}
